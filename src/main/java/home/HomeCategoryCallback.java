/*
 * Provides one Function1 callback for home list events, choosing behaviour by classId. Id 0 takes
 * a Template, tracks the click and hands it to onTemplateSelected. Ids 1 and 2 take a
 * HomeTemplateCategory and open the template list through openTemplateList. Any other id (3 is
 * used in observeState) takes a Boolean and sets the chip image. The argument's runtime type must
 * match the id, or the cast throws ClassCastException.
 */
package home;

import android.widget.ImageView;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.data.template.Template;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCategoryCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final BaseHomeActivity home;

    public HomeCategoryCallback(BaseHomeActivity baseHomeActivity, int i) {
        super(1);
        this.classId = i;
        this.home = baseHomeActivity;
    }

    /**
     * Only id 1 tracks a see-all click. Every other id, including 2 from invoke, falls to the
     * default and tracks a more click. Both paths then open the same template list for the
     * category.
     */
    public final void handleCategory(HomeTemplateCategory homeTemplateCategory) {
        switch (this.classId) {
            case 1:
                Intrinsics.checkNotNullParameter(homeTemplateCategory, "item");
                this.home.getHomeViewModel().trackSeeAllClick(homeTemplateCategory.getId()).send();
                BaseHomeActivity.openTemplateList(this.home, homeTemplateCategory);
                return;
            default:
                Intrinsics.checkNotNullParameter(homeTemplateCategory, "item");
                this.home.getHomeViewModel().trackMoreClick(homeTemplateCategory.getId()).send();
                BaseHomeActivity.openTemplateList(this.home, homeTemplateCategory);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                Template template = (Template) obj;
                Intrinsics.checkNotNullParameter(template, "item");
                this.home.getHomeViewModel().trackTemplateClick(template.getId()).send();
                this.home.onTemplateSelected(template);
                return unit;
            case 1:
                handleCategory((HomeTemplateCategory) obj);
                return unit;
            case 2:
                handleCategory((HomeTemplateCategory) obj);
                return unit;
            default:
                // Unboxing a null value here would throw NullPointerException, so the flow must
                // emit non-null Booleans.
                boolean isPremium = (Boolean) obj;
                ImageView imageView = this.home.getImageView();
                // When the subclass has no chip image, the value is ignored.
                if (imageView != null) {
                    if (isPremium) {
                        imageView.setImageResource(R.drawable.im_home_premium_chip);
                    } else {
                        imageView.setImageResource(R.drawable.im_home_not_premium_chip);
                    }
                }
                return unit;
        }
    }
}
