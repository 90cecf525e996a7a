package state

/** A loading event a view model sends to its screen. */
sealed class UiEvent2

/** Shows the loading dialog without a title. */
object BackEvent : UiEvent2()

/** Shows the loading dialog titled with the string resource messageId. */
class MessageEvent(@JvmField val messageId: Int) : UiEvent2()

/** Dismisses the loading dialog. */
object DismissLoadingEvent : UiEvent2()
