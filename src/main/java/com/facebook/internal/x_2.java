package com.facebook.internal;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsEvent;
import tracking.Tracker;

/** App helpers that the release build merged into one class. */
public final class x_2 {
    private x_2() {
    }

    /** The view's parent, as a view. */
    public static View C(View view) {
        return (View) view.getParent();
    }

    /** The event of a template picked in the template list. */
    public static AnalyticsEvent l(Tracker tracker, String templateId) {
        Bundle params = new Bundle();
        params.putString("template_id", templateId);
        return new AnalyticsEvent("LIST_TEMPLATE_CLICK_TEMPLATE", params);
    }
}
