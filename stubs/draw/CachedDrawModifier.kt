package draw

import node.DrawParams

// Compose UI's DrawContentCacheModifier under the name the release build gave it: the cache scope
// (with the parameters it builds for and the draw result that its block sets) and onBuild, the block
// that builds the drawing.
class CachedDrawModifier(@JvmField val onBuild: (Any?) -> Any?) {
    @JvmField
    val cacheScope = CacheScope()

    class CacheScope {
        var params: DrawParams? = null
        var drawResult: Any? = null
    }
}
