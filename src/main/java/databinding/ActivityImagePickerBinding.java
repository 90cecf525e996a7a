/*
 * Inflates activity_image_picker with no parent and looks up the album label and two Epoxy lists,
 * one for images and one for albums, once at construction; a missing ID leaves its field null
 * instead of failing here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.magiccut.R;

/** View binding of layout activity_image_picker. */
public final class ActivityImagePickerBinding {
    public final View root;
    public final TextView tvAlbum;
    public final EpoxyRecyclerView rvImages;
    public final EpoxyRecyclerView rvAlbums;

    private ActivityImagePickerBinding(View root) {
        this.root = root;
        this.tvAlbum = root.findViewById(R.id.tv_album);
        this.rvImages = root.findViewById(R.id.rv_images);
        this.rvAlbums = root.findViewById(R.id.rv_albums);
    }

    public static ActivityImagePickerBinding inflate(LayoutInflater inflater) {
        return new ActivityImagePickerBinding(inflater.inflate(R.layout.activity_image_picker, null, false));
    }
}
