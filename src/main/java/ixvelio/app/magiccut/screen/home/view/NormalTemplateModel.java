/*
 * Epoxy model that builds a TemplateItemView in code. On bind, it passes the view the template,
 * the gridCol value and the listener, then calls bindData. Its empty subclasses for fixed ratios
 * inherit all of this.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;

import ixvelio.app.magiccut.data.template.Template;

/**
 * Model of a template card (TemplateItemView) in a home row. Bit 0 of setFlags marks an assigned
 * template, bit 1 an assigned gridCol; both are required. The ratio kinds below show the same card.
 */
public class NormalTemplateModel extends EpoxyModel<TemplateItemView> {
    public final BitSet setFlags = new BitSet(3);
    public Template template;
    public String gridCol;
    public View.OnClickListener clickListener;

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added before validation, and template is checked before gridCol, so when
        // both are missing the template message is the one thrown. Assigning the fields directly
        // sets neither bit.
        controller.addInternal(this);
        addWithDebugValidation(controller);
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTemplate");
        }
        if (!setFlags.get(1)) {
            throw new IllegalStateException("A value is required for setGridCol");
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        TemplateItemView view = new TemplateItemView(parent.getContext(), null);
        // Full width and wrapped height, so the card's height comes from TemplateItemView itself.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(TemplateItemView view) {
        view.setItem(template);
        view.setGridCol(gridCol);
        view.setClickListener(clickListener);
        // Called after all three setters, so it runs with this model's values.
        view.bindData();
    }

    @Override
    public void unbind(TemplateItemView view) {
        // Only the listener is cleared on unbind; the template and gridCol stay on the view until
        // the next bind replaces them.
        view.setClickListener(null);
    }
}

/** A 1:1 template card. */
final class NormalTemplate1x1Model extends NormalTemplateModel {
}

/** A 552x686 template card. */
final class NormalTemplate552x686Model extends NormalTemplateModel {
}

/** A 1080x1440 (3:4) template card. */
final class NormalTemplate1080x1440Model extends NormalTemplateModel {
}

/** A 1080x1920 (9:16) template card. */
final class NormalTemplate1080x1920Model extends NormalTemplateModel {
}
