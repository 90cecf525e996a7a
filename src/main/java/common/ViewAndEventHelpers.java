/*
 * Static helpers: a parent lookup that casts the ViewParent to View, and a builder that puts a
 * template id into a Bundle under template_id for an analytics event.
 */
package common;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsEvent;
import tracking.Tracker;

/** A view's parent, and the event of a template picked in the template list. */
public final class ViewAndEventHelpers {
    private ViewAndEventHelpers() {
    }

    /** The view's parent, as a view. */
    public static View parentView(View view) {
        // Returns null for a view with no parent; a parent that is only a ViewParent and not a
        // View makes the cast throw ClassCastException.
        return (View) view.getParent();
    }

    /** The event of a template picked in the template list. */
    public static AnalyticsEvent templateClickEvent(Tracker tracker, String templateId) {
        Bundle params = new Bundle();
        params.putString("template_id", templateId);
        return new AnalyticsEvent("LIST_TEMPLATE_CLICK_TEMPLATE", params);
    }
}
