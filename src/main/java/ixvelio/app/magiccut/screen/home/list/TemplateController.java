/*
 * Builds the home screen's template grid as Epoxy models, one per TemplateItem. The model type
 * depends on the item's category: "template_white" items get a HomeTemplateWhiteItemViewModel_
 * with a thumbnail size of 32, and all others get a NormalTemplateModel. Each model gets the
 * item's template, an empty gridCol, a click listener holding the item and its index, and a span
 * size override. onWhiteTemplateClick and onNormalTemplateClick both lead to handleClickListener,
 * which hands the item and index to the callback. No selection is tracked, so repeated clicks each
 * reach the callback.
 */
package ixvelio.app.magiccut.screen.home.list;

import android.view.View;

import callbacks.TemplateSpanSizes;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import app.template.list.TemplateItemClickListener;

import java.util.BitSet;

import kotlin.collections.CollectionsKt;

import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController;
import ixvelio.app.magiccut.screen.home.view.HomeTemplateWhiteItemViewModel_;
import ixvelio.app.magiccut.screen.home.view.NormalTemplateModel;

public final class TemplateController extends BaseListEpoxyController<TemplateItem> {
    public static final int $stable = 0;

    /**
     * The view argument is ignored. Only the item and its build-time index reach the callback.
     */
    private static final void buildModels$lambda$6$lambda$2$lambda$0(TemplateController templateController, TemplateItem templateItem, int i, View view) {
        Intrinsics.checkNotNullParameter(templateController, "this$0");
        Intrinsics.checkNotNullParameter(templateItem, "$item");
        templateController.handleClickListener(templateItem, i);
    }

    // Each item takes a single span.
    private static final int buildModels$lambda$6$lambda$2$lambda$1(int totalSpanCount, int position, int itemCount) {
        // The result ignores its inputs. In a 3-span grid, for example, each item fills one of the
        // three spans.
        return 1;
    }

    private static final void buildModels$lambda$6$lambda$5$lambda$3(TemplateController templateController, TemplateItem templateItem, int i, View view) {
        Intrinsics.checkNotNullParameter(templateController, "this$0");
        Intrinsics.checkNotNullParameter(templateItem, "$item");
        templateController.handleClickListener(templateItem, i);
    }

    // Each item takes a single span.
    private static final int buildModels$lambda$6$lambda$5$lambda$4(int totalSpanCount, int position, int itemCount) {
        return 1;
    }

    public static void onWhiteTemplateClick(TemplateController controller, TemplateItem item, int i, View view) {
        buildModels$lambda$6$lambda$2$lambda$0(controller, item, i, view);
    }

    public static void onNormalTemplateClick(TemplateController controller, TemplateItem item, int i, View view) {
        buildModels$lambda$6$lambda$5$lambda$3(controller, item, i, view);
    }

    /**
     * Both public span functions return 1, so white and normal items take the same width.
     */
    public static int normalSpanSize(int totalSpanCount, int position, int itemCount) {
        return buildModels$lambda$6$lambda$5$lambda$4(totalSpanCount, position, itemCount);
    }

    public static int whiteSpanSize(int totalSpanCount, int position, int itemCount) {
        return buildModels$lambda$6$lambda$2$lambda$1(totalSpanCount, position, itemCount);
    }

    /**
     * With no callback set, a click has no effect.
     */
    private final void handleClickListener(TemplateItem templateItem, int i) {
        Function2 callback = getCallback();
        if (callback != null) {
            callback.invoke(templateItem, i);
        }
    }

    @Override
    public void buildModels() {
        // A zero-based index is counted alongside the iteration and passed to the click listeners.
        // If it wraps negative, throwIndexOverflow throws.
        int i = 0;
        for (Object obj : getItems()) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TemplateItem templateItem = (TemplateItem) obj;
            String category = templateItem.getCategory();
            // Throws if the category is null, before the comparison runs.
            Intrinsics.checkNotNullParameter(category, "<this>");
            // Only an exact, case-sensitive match selects the white model.
            if (Intrinsics.areEqual(category, "template_white")) {
                HomeTemplateWhiteItemViewModel_ homeTemplateWhiteItemViewModel_ = new HomeTemplateWhiteItemViewModel_();
                homeTemplateWhiteItemViewModel_.id(templateItem.toString());
                Template template = templateItem.getTemplate();
                // An item without a template throws IllegalArgumentException and stops the build.
                if (template == null) {
                    throw new IllegalArgumentException("item cannot be null");
                }
                // Bits 0 and 1 mark item and gridCol as assigned, and each bit is set just before
                // its setter.
                BitSet flags = homeTemplateWhiteItemViewModel_.getAssignedAttributes();
                flags.set(0);
                homeTemplateWhiteItemViewModel_.onMutation();
                homeTemplateWhiteItemViewModel_.setItem(template);
                flags.set(1);
                homeTemplateWhiteItemViewModel_.onMutation();
                homeTemplateWhiteItemViewModel_.setGridCol("");
                // The thumbnail size is set only on white items. Normal items never get one here.
                Float radius = 32.0F;
                homeTemplateWhiteItemViewModel_.onMutation();
                homeTemplateWhiteItemViewModel_.setThumbnailSize(radius);
                // The final argument, 0 here and 1 for normal items, is the only difference
                // between the two listeners. Both capture this controller, the item and its index.
                TemplateItemClickListener templateItemClickListener = new TemplateItemClickListener(this, templateItem, i, 0);
                homeTemplateWhiteItemViewModel_.onMutation();
                homeTemplateWhiteItemViewModel_.setClickListener(templateItemClickListener);
                homeTemplateWhiteItemViewModel_.spanSizeOverride = new TemplateSpanSizes(1);
                add(homeTemplateWhiteItemViewModel_);
            } else {
                NormalTemplateModel normalTemplateModel_ = new NormalTemplateModel();
                normalTemplateModel_.id(templateItem.toString());
                Template template2 = templateItem.getTemplate();
                if (template2 == null) {
                    throw new IllegalArgumentException("item cannot be null");
                }
                BitSet flags = normalTemplateModel_.setFlags;
                flags.set(0);
                normalTemplateModel_.onMutation();
                normalTemplateModel_.template = template2;
                flags.set(1);
                normalTemplateModel_.onMutation();
                normalTemplateModel_.gridCol = "";
                TemplateItemClickListener templateItemClickListener2 = new TemplateItemClickListener(this, templateItem, i, 1);
                normalTemplateModel_.onMutation();
                normalTemplateModel_.clickListener = templateItemClickListener2;
                // White items use TemplateSpanSizes(1) and normal items TemplateSpanSizes(2).
                normalTemplateModel_.spanSizeOverride = new TemplateSpanSizes(2);
                add(normalTemplateModel_);
            }
            // The index advances for every item, whichever model type it produced.
            i = nextIndex;
        }
    }
}
