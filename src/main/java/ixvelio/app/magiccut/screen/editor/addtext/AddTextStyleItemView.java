/*
 * Shows one text-style choice as a framed, rounded tile. The constructor inflates the layout,
 * binds its text view and sets a stroke foreground and a white background. The setters only store
 * state; bind() then applies the stored item's text, size, colour, typeface and background colour,
 * the selection and the click listener. setItem must be called before bind(), or getItem throws.
 */
package ixvelio.app.magiccut.screen.editor.addtext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import databinding.SingleTextBinding;

import androidx.appcompat.content.res.AppCompatResources;

import runtime.TextViewStyler;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.editor.common.TextItem;

import androidx.viewbinding.ViewBindings;

public class AddTextStyleItemView extends FrameLayout {
    public final SingleTextBinding binding;
    public View.OnClickListener clickListener;
    public TextItem item;
    public boolean itemSelected;

    public AddTextStyleItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.add_text_style_item_view, this);
        int i = R.id.tv_text;
        // If the layout has no tv_text child, the constructor throws a NullPointerException naming
        // the missing resource.
        View textView = ViewBindings.findChildViewById(this, i);
        if (textView != null) {
            SingleTextBinding textBinding = new SingleTextBinding(this, (TextView) textView, 0);
            this.binding = textBinding;
            // The foreground selector draws the stroke according to the view's selected state,
            // which bind() sets.
            setForeground(AppCompatResources.getDrawable(context, R.drawable.selector_stroke_purple_gray_corner_10dp));
            setBackground(AppCompatResources.getDrawable(context, R.drawable.bg_white_rounded_corner_12dp));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final void bind() {
        // Setting selected is what makes the foreground selector draw the selected stroke.
        setSelected(this.itemSelected);
        SingleTextBinding textBinding = this.binding;
        textBinding.textView.setText(getItem().getText());
        // TextView.setTextSize(float) treats the value as scaled pixels (sp).
        textBinding.textView.setTextSize((float) getItem().getTextSize());
        textBinding.textView.setTextColor(getItem().getTextColor());
        TextViewStyler.applyTypeface(textBinding.textView, getItem().getFont(), getItem().getTextStyle());
        // The item's background colour tints the white rounded background, keeping its rounded
        // shape.
        setBackgroundTintList(ColorStateList.valueOf(getItem().getBackgroundColor()));
        // Passing null leaves the view with no click listener.
        setOnClickListener(getClickListener());
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final TextItem getItem() {
        // item is null until setItem runs. Reading it earlier throws an uninitialized-property
        // exception, not a plain NullPointerException.
        TextItem textItem = this.item;
        if (textItem != null) {
            return textItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(TextItem textItem) {
        // Null is rejected, so after the first setItem the item can never be null again.
        Intrinsics.checkNotNullParameter(textItem, "<set-?>");
        this.item = textItem;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }
}
