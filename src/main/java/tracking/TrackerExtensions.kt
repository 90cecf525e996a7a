/*
 * Builds the close-click analytics event, a new AnalyticsEvent on every call.
 */
@file:JvmName("TrackerExtensions")

package tracking

import analytics.AnalyticsEvent

fun HomeTemplateTracker.closeClick() = AnalyticsEvent("HOME_TEMPLATE_CLICK_CLOSE")
