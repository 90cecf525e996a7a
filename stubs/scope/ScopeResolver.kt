package scope

import types.TypeKey

// An unidentified library's resolver of instances by type key, under the name the release build gave it.
class ScopeResolver {
    val instances = HashMap<TypeKey, Any?>()

    companion object {
        @JvmStatic
        fun resolve(resolver: ScopeResolver, key: TypeKey) = resolver.instances[key]
    }
}
