/*
 * Inflates editor_stock_photo_item straight into a parent and binds its image and user name from
 * that parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.magiccut.R;

/** View binding of editor_stock_photo_item, whose views are merged into the parent. */
public final class StockItemBinding {
    public final ViewGroup root;
    public final ShapeableImageView image;
    public final TextView userName;

    private StockItemBinding(ViewGroup root, ShapeableImageView image, TextView userName) {
        this.root = root;
        this.image = image;
        this.userName = userName;
    }

    public static StockItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent attaches the inflated views, so parent becomes the root. requireViewById
        // then searches the whole parent and returns the first match, so inflating twice into one
        // parent binds the first copy.
        inflater.inflate(R.layout.editor_stock_photo_item, parent);
        return new StockItemBinding(parent, parent.requireViewById(R.id.image), parent.requireViewById(R.id.user_name));
    }
}
