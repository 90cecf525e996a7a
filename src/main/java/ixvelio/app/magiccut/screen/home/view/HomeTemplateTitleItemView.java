/*
 * A LinearLayout that inflates its row layout into itself and keeps a binding to it. Its setters
 * only store values. TitleItemClickListener reads clickListener when a tap arrives.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import databinding.TemplateTitleItemViewBinding;

import ixvelio.app.magiccut.R;

/**
 * Title row of a home category: the title (with its count when there are more), its badge and a
 * more arrow. The attributes are plain fields; HomeTemplateTitleItemViewModel shows them.
 */
public final class HomeTemplateTitleItemView extends LinearLayout {
    public final TemplateTitleItemViewBinding binding;
    /**
     * Read at tap time, so setting or clearing it later takes effect without rewiring the views.
     */
    public View.OnClickListener clickListener;
    public boolean hasMore;
    public String title = "";
    public String count = "";
    /**
     * badge starts as null, while title and count start as empty strings.
     */
    public String badge;

    public HomeTemplateTitleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the children here, so binding to this view
        // finds them.
        LayoutInflater.from(context).inflate(R.layout.home_template_title_item_view, this);
        binding = TemplateTitleItemViewBinding.bind(this);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }
}
