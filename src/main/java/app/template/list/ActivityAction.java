/*
 * A two-argument callback for the template list screen whose behaviour depends on kind. When kind
 * is 0, it scrolls the activity to a category at the given position. Any other value logs a
 * template click with the template's id and then opens that template.
 */
package app.template.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import tracking.Tracker;

import common.ViewAndEventHelpers;

import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.screen.home.list.TemplateItem;
import ixvelio.app.magiccut.screen.home.list.TemplateListActivity;

public final class ActivityAction extends Lambda implements Function2 {

    public final int kind;
    public final TemplateListActivity activity;

    public ActivityAction(TemplateListActivity templateListActivity, int i) {
        super(2);
        this.kind = i;
        this.activity = templateListActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts depend on kind. Kind 0 expects (HomeTemplateCategory, Number), and other kinds
        // expect (TemplateItem, Number). A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                HomeTemplateCategory templateCategory = (HomeTemplateCategory) obj;
                int position = ((Number) obj2).intValue();
                TemplateListActivity.scrollToCategory(this.activity, templateCategory, position);
                break;
            default:
                TemplateItem templateItem = (TemplateItem) obj;
                ((Number) obj2).intValue();
                int i = TemplateListActivity.FLAGS;
                String value = templateItem.getTemplate().getId();
                Tracker tracker = this.activity.tracker;
                ViewAndEventHelpers.templateClickEvent(tracker, value).a();
                this.activity.onTemplateSelected(templateItem.getTemplate());
                break;
        }
        // Both branches return Unit, because a Kotlin Function2 that produces nothing must still
        // return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
