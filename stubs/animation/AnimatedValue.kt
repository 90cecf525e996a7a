package animation

// Compose animation's AnimationScope under the name the release build gave it: its velocity now.
interface AnimatedValue {
    fun currentValue(): Any?
}
