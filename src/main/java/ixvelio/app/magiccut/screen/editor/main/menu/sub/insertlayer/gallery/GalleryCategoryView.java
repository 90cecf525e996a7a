/*
 * Frame view for one gallery category entry, inflated from its own layout, with a single title
 * TextView wrapped in a binding. The setters only store the title, selection and click listener in
 * fields. The item model's post-bind step later copies those fields onto the binding, so calling a
 * setter alone changes nothing on screen.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ixvelio.app.magiccut.R;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryCategoryView extends FrameLayout {
    public final databinding.TitledItemBinding binding;
    public View.OnClickListener clickListener;
    public boolean itemSelected;
    public String title;

    public GalleryCategoryView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_item_gallery_category, this);
        int titleId = R.id.title;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, titleId);
        // The layout must contain the title view; otherwise construction fails with a
        // NullPointerException naming the missing resource.
        if (textView != null) {
            this.binding = new databinding.TitledItemBinding(this, textView, 3);
            // Starts as an empty string so the title is never null; setTitle rejects null as well.
            this.title = "";
            setBackgroundResource(R.drawable.bg_editor_sub_menu_category);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(titleId)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
