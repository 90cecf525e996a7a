/*
 * Shows the home screen's template categories as a list with one selected category. buildModels
 * emits one TemplateCategoryItemViewModel per category, carrying its title, whether it equals the
 * selected item, and a wrapped click listener that knows the category and its index. A click goes
 * through onCategoryClick to handleClickListener. Clicking the category that is already selected
 * does nothing. Otherwise the callback gets the category and index, and only then does the
 * selection move. items, callback and the selected item come from BaseListEpoxyController.
 */
package ixvelio.app.magiccut.screen.home.list;

import android.view.View;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import callbacks.ModelClickCallbacks;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import app.template.list.TemplateCategoryItemView;
import app.template.list.TemplateCategoryItemViewModel;

import kotlin.collections.CollectionsKt;

import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController;

public final class TemplateCategoryController extends BaseListEpoxyController<HomeTemplateCategory> {
    public static final int $stable = 0;

    /**
     * Only the category and the index captured at build time are used. The model, view, clicked
     * view and adapter position are ignored.
     */
    private static final void buildModels$lambda$2$lambda$1$lambda$0(TemplateCategoryController templateCategoryController, HomeTemplateCategory homeTemplateCategory, int i, TemplateCategoryItemViewModel templateCategoryItemViewModel, TemplateCategoryItemView templateCategoryItemView, View view, int position) {
        Intrinsics.checkNotNullParameter(templateCategoryController, "this$0");
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "$item");
        templateCategoryController.handleClickListener(homeTemplateCategory, i);
    }

    // Entry point used by the category click listener.
    public static void onCategoryClick(TemplateCategoryController controller, HomeTemplateCategory category, int i, TemplateCategoryItemViewModel model, TemplateCategoryItemView itemView, View view, int position) {
        buildModels$lambda$2$lambda$1$lambda$0(controller, category, i, model, itemView, view, position);
    }

    private final void handleClickListener(HomeTemplateCategory homeTemplateCategory, int i) {
        // Because of this check, a repeated tap neither fires the callback nor changes the
        // selection.
        if (Intrinsics.areEqual(getSelectedItem(), homeTemplateCategory)) {
            return;
        }
        // The callback runs before setSelectedItem, so during the callback getSelectedItem still
        // returns the previous category.
        Function2 callback = getCallback();
        if (callback != null) {
            callback.invoke(homeTemplateCategory, i);
        }
        setSelectedItem(homeTemplateCategory);
    }

    @Override
    public void buildModels() {
        // Counts a zero-based index alongside the iteration. If the int counter ever wraps
        // negative, throwIndexOverflow throws.
        int i = 0;
        for (Object obj : getItems()) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            HomeTemplateCategory homeTemplateCategory = (HomeTemplateCategory) obj;
            TemplateCategoryItemViewModel templateCategoryItemViewModel_ = new TemplateCategoryItemViewModel();
            templateCategoryItemViewModel_.id(homeTemplateCategory.toString());
            String titleName = homeTemplateCategory.getTitleName();
            // A category without a title throws and aborts the whole build, not just this row.
            if (titleName == null) {
                throw new IllegalArgumentException("title cannot be null");
            }
            templateCategoryItemViewModel_.flags.set(0);
            templateCategoryItemViewModel_.onMutation();
            templateCategoryItemViewModel_.title = titleName;
            boolean selected = Intrinsics.areEqual(getSelectedItem(), homeTemplateCategory);
            templateCategoryItemViewModel_.onMutation();
            templateCategoryItemViewModel_.itemSelected = selected;
            // The listener captures this controller, the category and its index i.
            // WrappedEpoxyModelClickListener adapts it to the model's click listener type.
            ModelClickCallbacks clickListener = new ModelClickCallbacks(this, homeTemplateCategory, i, 6);
            templateCategoryItemViewModel_.onMutation();
            templateCategoryItemViewModel_.clickListener = new WrappedEpoxyModelClickListener(clickListener);
            add(templateCategoryItemViewModel_);
            i = nextIndex;
        }
    }
}
