/*
 * Its defaults, NOT_PURCHASED with no lifetime and an empty name, are the state applyStatus sets
 * when nothing is owned.
 */
package editor

/** What the premium screen shows: the plans to buy, or the plan the user owns (lifetime or a subscription by name). */
data class SubscriptionState(
    @JvmField val status: Status = Status.NOT_PURCHASED,
    @JvmField val isLifetime: Boolean = false,
    @JvmField val planName: String = "",
) {
    enum class Status { NOT_PURCHASED, PURCHASED }
}
