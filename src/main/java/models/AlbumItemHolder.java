/*
 * Epoxy calls bindView once with the inflated row, which keeps the root view and its three
 * children so that bind can reach them without lookups.
 */
package models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.magiccut.R;

/** Holder of an album row's views (layout item_album). */
public final class AlbumItemHolder extends EpoxyHolder {
    public View itemView;
    public ImageView cover;
    public TextView name;
    public TextView count;

    @Override
    protected void bindView(View itemView) {
        this.itemView = itemView;
        // findViewById gives null for an id that is absent from the layout.
        cover = itemView.findViewById(R.id.iv_cover);
        name = itemView.findViewById(R.id.tv_name);
        count = itemView.findViewById(R.id.tv_count);
    }
}
