/*
 * Epoxy model for one preset cell, inflated from view_resize_template; bind writes the title, size
 * text, selection state and click listener onto that view.
 */
package ixvelio.app.magiccut.screen.editor.resize;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;

import java.util.BitSet;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.template.Template;

/** Model of one resize preset cell: the template's title in a box of the shared ratio, its size below, selected or not. */
public final class ResizeTemplateModel extends EpoxyModel<View> {
    public final BitSet assignedAttributes = new BitSet(6);
    public Template template;
    public String sizeText;
    public String dimensionRatio;
    public boolean selected;
    public View.OnClickListener clickListener;

    @Override
    public int getDefaultLayout() {
        return R.layout.view_resize_template;
    }

    @Override
    public void bind(View view) {
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(template.getTitle());
        ((ConstraintLayout.LayoutParams) title.getLayoutParams()).dimensionRatio = dimensionRatio;
        ((TextView) view.findViewById(R.id.tv_size)).setText(sizeText);
        view.setSelected(selected);
        // A null listener clears any earlier listener on a reused view.
        view.setOnClickListener(clickListener);
    }
}
