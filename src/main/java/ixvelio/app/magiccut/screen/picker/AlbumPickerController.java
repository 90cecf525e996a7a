/*
 * An Epoxy controller that shows one row per album and reports album clicks to its listener. The
 * album list lives in a delegated property, and buildModels turns each album into an
 * AlbumItemModel_ keyed by the album's id with a wrapped click listener. onAlbumClick handles a
 * click by hiding the album list in the owning activity and selecting the album in that activity's
 * view model. With no listener set, clicks are ignored.
 */
package ixvelio.app.magiccut.screen.picker;

import android.view.View;

import callbacks.ModelClickListener;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyController;

import gallery.Album;

import java.util.List;

import models.AlbumItemHolder;
import models.AlbumItemModel_;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock.AlbumsProperty;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumPickerController extends EpoxyController {
    /**
     * Holds the property reference passed to the delegate's getValue and setValue for albums.
     */
    static final kotlin.reflect.KProperty[] $$delegatedProperties;
    public static final int $stable = 8;
    private final kotlin.properties.ReadWriteProperty albums$delegate = new AlbumsProperty(this, 2);
    private AlbumPickerListener listener;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        properties[0] = new kotlin.jvm.internal.MutablePropertyReference1Impl(AlbumPickerController.class, "albums", "getAlbums()Ljava/util/List;", 0);
        $$delegatedProperties = properties;
    }

    public static void onAlbumClick(AlbumPickerController albumPickerController, AlbumItemModel_ albumItemModel, AlbumItemHolder albumItemHolder, View view, int i) {
        Intrinsics.checkNotNullParameter(albumPickerController, "this$0");
        AlbumPickerListener albumPickerListener = albumPickerController.listener;
        // Without a listener the click is dropped.
        if (albumPickerListener != null) {
            Album copy = albumItemModel.album;
            Intrinsics.checkNotNullExpressionValue(copy, "album(...)");
            // The listener must actually be an ImagePickerActivity; any other AlbumPickerListener
            // implementation makes this cast throw ClassCastException.
            ImagePickerActivity imagePickerActivity = (ImagePickerActivity) albumPickerListener;
            // The album list is hidden before the selection is handed to the view model.
            imagePickerActivity.showAlbumList(false);
            imagePickerActivity.getViewModel().selectAlbum(copy);
        }
    }

    @Override
    public void buildModels() {
        for (Album album : getAlbums()) {
            AlbumItemModel_ albumItemModel_ = new AlbumItemModel_();
            // Keying rows by album id lets Epoxy match the same album across rebuilds.
            albumItemModel_.id(album.id);
            // onMutation is called before each field write, as Epoxy requires for generated
            // models.
            albumItemModel_.onMutation();
            albumItemModel_.album = album;
            ModelClickListener modelClickListener = new ModelClickListener(this, 8);
            albumItemModel_.onMutation();
            // The wrapper adapts a model-aware click callback to a plain view click listener.
            albumItemModel_.clickListener = new WrappedEpoxyModelClickListener(modelClickListener);
            // As with the title model, the row is added and then addWithDebugValidation is called with this controller.
            addInternal(albumItemModel_);
            albumItemModel_.addWithDebugValidation(this);
        }
    }

    public final List<Album> getAlbums() {
        return (List) this.albums$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final AlbumPickerListener getListener() {
        return this.listener;
    }

    public final void setAlbums(List<Album> list) {
        // A null list is rejected with NullPointerException before it reaches the delegate.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.albums$delegate.setValue(this, $$delegatedProperties[0], list);
    }

    public final void setListener(AlbumPickerListener albumPickerListener) {
        this.listener = albumPickerListener;
    }
}
