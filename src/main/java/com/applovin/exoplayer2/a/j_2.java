package com.applovin.exoplayer2.a;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.template.list.TemplateCategoryItemView;
import app.template.list.TemplateCategoryItemViewModel;

import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.screen.home.list.TemplateCategoryController;

/**
 * Model click listeners that the release build merged into one class (and placed in a library's
 * package); kind 6, the one built so far, is a tap on a category chip of the template list.
 */
public final class j_2 implements OnModelClickListener<EpoxyModel<?>, Object> {
    public final Object controller;
    public final Object item;
    public final int position;
    public final int kind;

    public j_2(Object controller, Object item, int position, int kind) {
        this.controller = controller;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(EpoxyModel<?> model, Object parentView, View clickedView, int adapterPosition) {
        TemplateCategoryController.onCategoryClick((TemplateCategoryController) controller, (HomeTemplateCategory) item, position,
                (TemplateCategoryItemViewModel) model, (TemplateCategoryItemView) parentView, clickedView, adapterPosition);
    }
}
