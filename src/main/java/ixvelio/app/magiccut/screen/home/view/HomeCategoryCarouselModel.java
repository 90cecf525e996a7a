/*
 * Epoxy model that builds a full-width Carousel in code and, on bind, gives it its optional
 * padding and its list of card models.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;
import java.util.List;

/**
 * Model of a home row: a carousel of template cards. setFlags bit 0 marks assigned models, bit 1
 * the padding object, bits 5 and 6 the padding resource and the padding in dp.
 */
public final class HomeCategoryCarouselModel extends EpoxyModel<Carousel> {
    public final BitSet setFlags = new BitSet(7);
    public int paddingDp = -1;
    public Carousel.Padding padding;
    public List<? extends EpoxyModel<?>> models;

    @Override
    public void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
        // Only models are required; the model is added before the check, so a missing list throws
        // after the model has been added.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for models");
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        Carousel carousel = new Carousel(parent.getContext());
        carousel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return carousel;
    }

    @Override
    public void bind(Carousel carousel) {
        // Padding is applied only when bit 1 is set; otherwise the carousel keeps whatever padding
        // it already has.
        if (setFlags.get(1)) {
            carousel.setPadding(padding);
        }
        // Replaces the carousel's cards with this model's list on every bind.
        carousel.setModels(models);
    }
}
