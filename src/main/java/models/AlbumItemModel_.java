/*
 * Epoxy makes an AlbumItemHolder for each row and inflates item_album into it; bind then loads the
 * cover through ImageViews.load and fills in the name, the count and the click listener.
 */
package models;

import android.view.ViewParent;
import android.view.View;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import coil.ImageViews;

import gallery.Album;

import ixvelio.app.magiccut.R;

/** Model of an album row (generated for AlbumItemModel): its cover, its name and its image count; a tap goes to clickListener. */
public final class AlbumItemModel_ extends EpoxyModelWithHolder<AlbumItemHolder> {
    public Album album;
    public View.OnClickListener clickListener;

    @Override
    protected AlbumItemHolder createNewHolder(ViewParent parent) {
        return new AlbumItemHolder();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_album;
    }

    @Override
    public void bind(AlbumItemHolder holder) {
        // album must be set before bind, or a NullPointerException is thrown here.
        ImageViews.load(holder.cover, album.coverUri);
        holder.name.setText(album.name);
        holder.count.setText(String.valueOf(album.count));
        // Each bind replaces the listener left on a recycled row; a null clickListener leaves the
        // row with no click action.
        holder.itemView.setOnClickListener(clickListener);
    }
}
