/*
 * Logs the template list's screen-view event once per call; the Tracker extension returns this
 * same object.
 */
package analytics

import tracking.Tracker

/** The template list's analytics events. */
object TemplateListEvents {
    fun screenViewListTemplate() = AnalyticsEvent("SCREEN_VIEW_LIST_TEMPLATE").send()
}

fun Tracker.templateListEvents() = TemplateListEvents
