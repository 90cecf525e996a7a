package identity

// Compose runtime's IdentityArraySet under the name the release build gave it: values by index.
class ValueSet(private val values: List<Any?>) {
    val count get() = values.size

    operator fun get(index: Int) = values[index]
}
