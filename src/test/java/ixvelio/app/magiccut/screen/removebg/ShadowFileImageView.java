package ixvelio.app.magiccut.screen.removebg;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

/**
 * ImageView.setImageURI of a file, read with BitmapFactory: in this host the framework's
 * ImageDecoder cannot open a file descriptor on SDK 35 and throws.
 */
@Implements(ImageView.class)
public class ShadowFileImageView extends ShadowView {
    @RealObject
    private ImageView imageView;

    @Implementation
    protected void setImageURI(Uri uri) {
        imageView.setImageBitmap(uri == null ? null : BitmapFactory.decodeFile(uri.getPath()));
    }
}
