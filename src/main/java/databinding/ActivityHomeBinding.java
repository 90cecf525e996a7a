/*
 * Inflates activity_home with no parent and looks up its views by ID once, into final fields; the
 * caller then uses root as its content. A missing ID leaves its field null instead of throwing
 * here, and a view of another type throws ClassCastException while the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;

/** View binding of layout activity_home. */
public final class ActivityHomeBinding {
    public final View root;
    public final ImageView ivPro;
    public final ImageButton btnSetting;
    public final HomeEpoxyRecyclerView recyclerView;
    public final View overlay;
    public final View btnPhotoLibrary;
    public final View btnAddPhoto;
    public final View btnCamera;

    private ActivityHomeBinding(View root) {
        this.root = root;
        this.ivPro = root.findViewById(R.id.iv_pro);
        this.btnSetting = root.findViewById(R.id.btn_setting);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.overlay = root.findViewById(R.id.overlay);
        this.btnPhotoLibrary = root.findViewById(R.id.btn_photo_library);
        this.btnAddPhoto = root.findViewById(R.id.btn_add_photo);
        this.btnCamera = root.findViewById(R.id.btn_camera);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // A null parent drops the layout_ attributes on the layout's root element, so the
        // container the root is later added to supplies its layout params.
        return new ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false));
    }
}
