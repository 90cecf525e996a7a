/*
 * A frame layout for one category cell. It inflates the category item layout into itself, binds
 * the icon and title children, and stores the values that the model's bind pushes in (title, url,
 * selected flag and click listener). The model's post-bind step then reads those values to render
 * the cell.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.IconTitleBinding;

import ixvelio.app.magiccut.R;

import kotlin.jvm.internal.Intrinsics;

public final class GraphicCategoryView extends FrameLayout {

    public boolean itemSelected;

    public View.OnClickListener clickListener;
    public String title;
    public String url;

    public final IconTitleBinding binding;

    public GraphicCategoryView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_item_category, this);

        // i tracks which required child is being looked up, so the exception names the first
        // missing one, checking the icon before the title.
        int i = R.id.icon;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.icon);
        if (imageView != null) {
            i = R.id.title;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.title);
            if (textView != null) {
                // The root of the binding is this view itself.
                this.binding = new IconTitleBinding(this, imageView, textView, 0);
                return;
            }
        }
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * A title that was never set throws instead of returning null, so a bind has to run before
     * anything reads it.
     */
    public final String getTitle() {
        String title = this.title;
        if (title != null) {
            return title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * This setter only stores the flag; the model's post-bind step applies it to the root view's
     * selected state.
     */
    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    /**
     * null is accepted and is passed unchanged to the image request.
     */
    public final void setUrl(String url) {
        this.url = url;
    }
}
