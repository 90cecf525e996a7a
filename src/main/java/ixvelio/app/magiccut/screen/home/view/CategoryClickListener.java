/*
 * A single listener class serves two places in a category row, told apart by a tag fixed at
 * creation.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;

import ixvelio.app.magiccut.data.HomeTemplateCategory;

/** A tap on a category's title row (tag 0, "more") or on its see-all card (tag 1). */
public final class CategoryClickListener implements View.OnClickListener {
    public final HomeEpoxyController controller;
    /**
     * The category is captured when the listener is built, so each tap reports that same category.
     */
    public final HomeTemplateCategory category;
    public final int tag;

    public CategoryClickListener(HomeEpoxyController controller, HomeTemplateCategory category, int tag) {
        this.controller = controller;
        this.category = category;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        // Only tag 0 means the title row; every other tag, not just 1, opens see-all.
        if (tag == 0) {
            HomeEpoxyController.onMoreClick(controller, category, view);
        } else {
            HomeEpoxyController.onSeeAllClick(controller, category, view);
        }
    }
}
