/*
 * Epoxy model for one category cell whose view is built in code rather than from a layout. The
 * build-time fields (title, thumbnail path, selected flag and click listener) are copied onto a
 * GraphicCategoryView in bind. The diffing version of bind pushes only the fields that differ from
 * the previous model. handlePostBind then renders the view: it loads the thumbnail with Coil, sets
 * the title text and selected state, and attaches the click listener. equals and hashCode cover
 * the same fields, so Epoxy can tell when a rebind is needed.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import databinding.IconTitleBinding;

import java.util.BitSet;

import ixvelio.app.magiccut.R;

public final class GraphicCategoryModel extends EpoxyModel implements GeneratedModel {

    /**
     * Tracks which required attributes were set; only bit 0, the title, is set and checked.
     */
    public final BitSet setFields = new BitSet(4);
    public String title;
    public String thumbnailPath = null;
    public boolean itemSelected = false;

    /**
     * Compared only as null or non-null in equals, hashCode and the diffing bind, because each
     * build creates a new listener instance.
     */
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void handlePreBind(Object obj, int i) {
        GraphicCategoryView view = (GraphicCategoryView) obj;
        s(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        GraphicCategoryView view = (GraphicCategoryView) obj;
        s(i, "The model was changed during the bind call.");
        // Rendering reads the view's fields, which bind has just filled, not this model's fields.
        IconTitleBinding binding = view.binding;
        ImageView icon = binding.icon;
        String url = view.url;
        coil.ImageLoader imageLoader = coil.ImageLoaderKt.getImageLoader(icon.getContext());
        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(icon.getContext());
        request.data(url);
        request.target(icon);
        request.crossfade(true);
        // Coil shows the placeholder until the image arrives, and crossfade fades the loaded image
        // in.
        request.placeholder(R.drawable.ic_ixvelio_place_holder);
        imageLoader.enqueue(request.build());
        // getTitle throws if the view's title was never set, so a bind must have pushed a title
        // before this point.
        binding.title.setText(view.getTitle());
        boolean selected = view.itemSelected;
        binding.rootView.setSelected(selected);
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Validation runs after the model is handed to the controller, so a missing title ends the
        // build with IllegalStateException.
        controller.addInternal(this);

        addWithDebugValidation(controller);
        if (!this.setFields.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        GraphicCategoryView view = (GraphicCategoryView) obj;
        // When there is no previous model of this type, every field is pushed, exactly as in the
        // single-argument bind.
        if (!(previousModel instanceof GraphicCategoryModel)) {
            view.setClickListener(this.clickListener);
            view.setItemSelected(this.itemSelected);
            view.setTitle(this.title);
            view.setUrl(this.thumbnailPath);
            return;
        }
        GraphicCategoryModel overrideModel = (GraphicCategoryModel) previousModel;

        WrappedEpoxyModelClickListener listener = this.clickListener;
        // Listener instances differ on every build, so only a change between null and non-null is
        // pushed.
        if ((listener == null) != (overrideModel.clickListener == null)) {
            view.setClickListener(listener);
        }
        boolean selected = this.itemSelected;
        if (selected != overrideModel.itemSelected) {
            view.setItemSelected(selected);
        }
        String title = this.title;
        // This comparison handles nulls: for example, null against null counts as unchanged, and
        // "a" against null counts as changed.
        if (title != null ? !title.equals(overrideModel.title) : overrideModel.title != null) {
            view.setTitle(this.title);
        }
        String url = this.thumbnailPath;
        if (url != null ? !url.equals(overrideModel.thumbnailPath) : overrideModel.thumbnailPath != null) {
            view.setUrl(this.thumbnailPath);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // super.equals covers the base model's state, such as the id; the four fields are then
        // compared the same way bind compares them.
        if (!(obj instanceof GraphicCategoryModel) || !super.equals(obj)) {
            return false;
        }
        GraphicCategoryModel graphicCategoryModel = (GraphicCategoryModel) obj;

        graphicCategoryModel.getClass();
        String title = this.title;
        if (title != null ? !title.equals(graphicCategoryModel.title) : graphicCategoryModel.title != null) {
            return false;
        }
        String url = this.thumbnailPath;
        if (url != null ? !url.equals(graphicCategoryModel.thumbnailPath) : graphicCategoryModel.thumbnailPath != null) {
            return false;
        }
        if (this.itemSelected != graphicCategoryModel.itemSelected) {
            return false;
        }
        return (this.clickListener == null) == (graphicCategoryModel.clickListener == null);
    }

    @Override
    public final void bind(Object obj) {
        GraphicCategoryView view = (GraphicCategoryView) obj;
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        view.setTitle(this.title);
        view.setUrl(this.thumbnailPath);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        GraphicCategoryView view = new GraphicCategoryView(parent.getContext());
        // -2 is WRAP_CONTENT for both width and height, so the cell takes the size of its inflated
        // content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // The zero terms add nothing, so i is super.hashCode() multiplied by 31 five times, with
        // int overflow.
        int i = (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
        String title = this.title;
        int iHashCode = (i + (title != null ? title.hashCode() : 0)) * 31;
        String url = this.thumbnailPath;
        // Booleans hash as 1 or 0, and the listener counts only by whether it is present, which
        // matches equals.
        return ((((iHashCode + (url != null ? url.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // buildView creates the view directly, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i) {
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Clears the view's listener so a recycled view keeps no reference to this model's callback.
     */
    @Override
    public final void unbind(Object obj) {
        ((GraphicCategoryView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "GraphicCategoryItemViewModel_{title_String=" + this.title + ", url_String=" + this.thumbnailPath + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
