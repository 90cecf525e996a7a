package events

/** A loading event a view model sends to its screen. */
sealed class LoadingEvent

/** Shows the loading dialog without a title. */
object ShowLoading : LoadingEvent()

/** Shows the loading dialog titled with the string resource messageId. */
class MessageEvent(@JvmField val messageId: Int) : LoadingEvent()

/** Dismisses the loading dialog. */
object HideLoading : LoadingEvent()
