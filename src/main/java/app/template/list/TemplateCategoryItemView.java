/*
 * A category label view for the template list. It inflates its layout into itself, binds the title
 * TextView, and keeps the title, selected state and click listener as plain fields. Its setters
 * only store values. TemplateCategoryItemViewModel.handlePostBind is what applies them to the
 * text, the selected state and the click handler.
 */
package app.template.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.TextItemBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.magiccut.R;

public final class TemplateCategoryItemView extends FrameLayout {

    public final TextItemBinding binding;
    public String title;
    public boolean itemSelected;
    public OnClickListener clickListener;

    public TemplateCategoryItemView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.all_template_category_item_view, this);

        TextView titleView = (TextView) ViewBindings.findChildViewById(this, com.applovin.sdk.R.id_2.title);
        // Construction fails fast, naming the resource, when the inflated layout lacks the title
        // view that the binding needs.
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(getResources().getResourceName(com.applovin.sdk.R.id_2.title)));
        }

        binding = new TextItemBinding(this, titleView, 2);

        // The title starts as an empty string rather than null, so the view has text to show
        // before a model sets one.
        title = "";
        setBackgroundResource(R.drawable.bg_editor_sub_menu_category);
    }


    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
