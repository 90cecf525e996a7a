package tracking

/** The analytics of the template list. */
object Tracker
