/*
 * Builds home's analytics events. Each has a fixed name and either an empty bundle or one id
 * parameter, and each is only built and returned here.
 */
package home;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import analytics.AnalyticsEvent;

/** The home screen's view model (ActivityViewModelProvider type 5): the screen's analytics events. */
public class HomeViewModel extends ViewModel {
    public final AnalyticsEvent trackHomeView() {
        return new AnalyticsEvent("HOMEPAGE_VIEW", new Bundle());
    }

    public final AnalyticsEvent trackProIconClick() {
        return new AnalyticsEvent("HOMEPAGE_CLICK_PRO_ICON", new Bundle());
    }

    public final AnalyticsEvent trackSettingClick() {
        return new AnalyticsEvent("HOMEPAGE_CLICK_SETTING", new Bundle());
    }

    /**
     * See-all and more both go through categoryEvent, so both carry the id under the key
     * "category".
     */
    public final AnalyticsEvent trackSeeAllClick(String categoryId) {
        return categoryEvent("HOMEPAGE_CLICK_SEE_ALL", categoryId);
    }

    public final AnalyticsEvent trackMoreClick(String categoryId) {
        return categoryEvent("HOMEPAGE_CLICK_MORE", categoryId);
    }

    public final AnalyticsEvent trackTemplateClick(String templateId) {
        // The template's id goes under "template_id"; a null id is stored as null.
        Bundle params = new Bundle();
        params.putString("template_id", templateId);
        return new AnalyticsEvent("HOMEPAGE_CLICK_TEMPLATE", params);
    }

    private static AnalyticsEvent categoryEvent(String name, String categoryId) {
        // Each event gets a new bundle, so events never share parameters.
        Bundle params = new Bundle();
        params.putString("category", categoryId);
        return new AnalyticsEvent(name, params);
    }
}
