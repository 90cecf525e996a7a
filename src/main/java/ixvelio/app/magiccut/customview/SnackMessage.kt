/*
 * Carries a snack message's settings and timing. animateIn hands the message, the activity and
 * rootView to MultiCallback. hideRunnable logs the auto-dismiss event and then hides. dismiss logs
 * the close event first. hide removes any pending hideRunnable from rootView, so it cannot run
 * after a manual close. It then plays hideAnimation and removes the view once that duration has
 * passed. snackMessageView and rootView must be set before any of these run.
 */
package ixvelio.app.magiccut.customview

import android.app.Activity
import android.view.ViewGroup
import android.view.animation.Animation
import analytics.AnalyticsEvent
import app.callbacks.MultiCallback

enum class SnackType { WARNING }

/** What a snack message says and shows, and the events it logs. */
class SnackMessageConfig {
    var type = SnackType.WARNING
    var message = ""
    var icon = 0
    var attachedEvent: AnalyticsEvent? = null
    var autoDismissEvent: AnalyticsEvent? = null
    var closePressedEvent: AnalyticsEvent? = null
}

/**
 * A message shown over a screen (snackMessageView in rootView) for displayDuration, then hidden;
 * its close button hides it sooner.
 */
class SnackMessage(private val config: SnackMessageConfig) {
    lateinit var snackMessageView: SnackMessageView
    lateinit var rootView: ViewGroup
    @JvmField
    var openAnimation: Animation? = null
    var hideAnimation: Animation? = null
    @JvmField
    val displayDuration = 3000L
    @JvmField
    val hideRunnable = Runnable {
        config.autoDismissEvent?.log()
        hide()
    }
    val icon get() = config.icon
    val message get() = config.message
    val type get() = config.type
    val attachedEvent get() = config.attachedEvent

    /** The open animation, under the name the save gate sets it by. */
    var showAnimation: Animation?
        get() = openAnimation
        set(value) {
            openAnimation = value
        }

    /** Opens the message, once its root view is laid out. */
    fun animateIn(activity: Activity) {
        MultiCallback(2, this, activity).invoke(rootView)
    }

    /** Closed by the user. */
    fun dismiss() {
        config.closePressedEvent?.log()
        hide()
    }

    private fun hide() {
        rootView.removeCallbacks(hideRunnable)
        snackMessageView.startAnimation(hideAnimation)
        // The view stays until the animation's duration has passed so it can play out. With no
        // hide animation the delay is 0, and the view is removed on the next pass of the queue.
        rootView.postDelayed({ rootView.removeView(snackMessageView) }, hideAnimation?.duration ?: 0)
    }
}
