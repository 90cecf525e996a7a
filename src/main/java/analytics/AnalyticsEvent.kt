/*
 * Pairs an event name with a parameter Bundle, empty unless one is given, and passes both to the
 * shared Analytics client's logEvent; send, a and log do the same.
 */
package analytics

import android.os.Bundle

/** One analytics event: its name and parameters, logged by send(). */
class AnalyticsEvent(val name: String, val params: Bundle = Bundle()) {
    fun send() {
        Analytics.getInstance().client.logEvent(null, name, params, false)
    }

    /** send() under the name the release build gave it. */
    fun a() = send()

    fun log() = send()
}
