package l0

// kotlinx.collections.immutable's DeltaCounter under the name the release build gave it.
class a_2 {
    @JvmField
    var a = 0
}
