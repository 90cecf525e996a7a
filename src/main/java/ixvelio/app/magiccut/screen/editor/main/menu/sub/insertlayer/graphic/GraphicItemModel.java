/*
 * Epoxy model for one graphic tile, holding a url, a pro flag and a click listener. bind() copies
 * these into a GraphicItemView: all of them, or only those that differ when the previous model was
 * also a GraphicItemModel. handlePostBind() then reads them back from the view to load the image
 * with Coil, show or hide the pro badge and attach the listener. equals() and hashCode() look only
 * at whether a listener is set, so Epoxy's diff treats two models that differ only in a non-null
 * listener as equal.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import databinding.GraphicMenuBinding;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import coil.ImageLoader;

import coil.ImageLoaderKt;

import coil.request.ImageRequest;

import ixvelio.app.magiccut.R;

public final class GraphicItemModel extends EpoxyModel implements GeneratedModel {
   public String url;
   /**
    * Bit 0 records that url was assigned; addTo() refuses to add the model without it.
    */
   public final BitSet assignedAttributes = new BitSet(3);
   public boolean requirePro = false;
   /**
    * Null by default; bind() and equals() care only whether it is null.
    */
   public WrappedEpoxyModelClickListener clickListener = null;

   @Override
   public final void handlePreBind(Object o, int position) {
      s(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final void handlePostBind(Object o, int position) {
      GraphicItemView view = (GraphicItemView) o;
      s(position, "The model was changed during the bind call.");
      GraphicMenuBinding binding = view.binding;
      // thirdView is the image and secondView the pro badge, matching the order in which
      // GraphicItemView builds its binding.
      ImageView image = (ImageView) binding.thirdView;
      Intrinsics.checkNotNullExpressionValue(image, "image");
      // Loads the url the view holds, not this.url, so a bind must have copied it first. The
      // placeholder shows until the load finishes, then the image crosses in.
      String imageUrl = view.getUrl();
      ImageLoader loader = ImageLoaderKt.getImageLoader(image.getContext());
      ImageRequest.Builder request = new ImageRequest.Builder(image.getContext());
      request.data(imageUrl);
      request.target(image);
      request.crossfade(true);
      request.placeholder(R.drawable.ic_image_place_holder);
      loader.enqueue(request.build());
      View imPro = (ImageView) binding.secondView;
      Intrinsics.checkNotNullExpressionValue(imPro, "imPro");
      // GONE rather than INVISIBLE, so a free tile gives the badge no layout space.
      imPro.setVisibility(view.requirePro ? View.VISIBLE : View.GONE);
      view.setOnClickListener(view.clickListener);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      controller.addInternal(this);
      addWithDebugValidation(controller);
      // The check runs after the model has been added to the controller, so a missing url throws
      // IllegalStateException only once addInternal() has run.
      if (!this.assignedAttributes.get(0)) {
         throw new IllegalStateException("A value is required for setUrl");
      }
   }

   @Override
   public final void bind(Object o, EpoxyModel previous) {
      GraphicItemView view = (GraphicItemView) o;
      // With no comparable previous model every field is pushed, the same as in bind(Object).
      if (!(previous instanceof GraphicItemModel)) {
         view.setRequirePro(this.requirePro);
         view.setClickListener(this.clickListener);
         view.setUrl(this.url);
      } else {
         GraphicItemModel other = (GraphicItemModel) previous;
         boolean currentRequirePro = this.requirePro;
         if (currentRequirePro != other.requirePro) {
            view.setRequirePro(currentRequirePro);
         }

         WrappedEpoxyModelClickListener currentListener = this.clickListener;
         // Listeners are compared only by nullness, so replacing one non-null listener with
         // another does not reach the view here.
         if ((currentListener == null) != (other.clickListener == null)) {
            view.setClickListener(currentListener);
         }

         String currentUrl = this.url;
         String otherUrl = other.url;
         // Null-safe compare: two nulls skip the update, while a url against null, or two
         // different urls, set the new one.
         if (currentUrl != null ? !currentUrl.equals(otherUrl) : otherUrl != null) {
            view.setUrl(this.url);
         }
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof GraphicItemModel)) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      GraphicItemModel other = (GraphicItemModel) o;
      String currentUrl = this.url;
      if (currentUrl != null ? !currentUrl.equals(other.url) : other.url != null) {
         return false;
      }
      if (this.requirePro != other.requirePro) {
         return false;
      }
      return (this.clickListener == null) == (other.clickListener == null);
   }

   @Override
   public final void bind(Object o) {
      GraphicItemView view = (GraphicItemView) o;
      view.setRequirePro(this.requirePro);
      view.setClickListener(this.clickListener);
      view.setUrl(this.url);
   }

   @Override
   public final View buildView(ViewGroup parent) {
      Context context = parent.getContext();
      Intrinsics.checkNotNullParameter(context, "context");
      View view = new GraphicItemView(context, null);
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   @Override
   public final int hashCode() {
      int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
      String currentUrl = this.url;
      // The url hash, the pro flag and the listener's presence are folded in with factor 31. For a
      // combined value r, a null url, requirePro true and a listener set, this gives ((r + 0) * 31
      // + 1) * 31 + 1 = 961r + 32.
      return ((result + (currentUrl != null ? currentUrl.hashCode() : 0)) * 31 + (this.requirePro ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
   }

   @Override
   public final int getDefaultLayout() {
      // Views are built in code by buildView(), so there is no layout resource to return.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int getSpanSize(int spanCount) {
      // Returning spanCount makes each tile take the whole row in a grid layout.
      return spanCount;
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
    * Clears only the view's stored listener field.
    */
   @Override
   public final void unbind(Object o) {
      ((GraphicItemView) o).setClickListener(null);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("GraphicItemViewModel_{url_String=");
      builder.append(this.url);
      builder.append(", requirePro_Boolean=");
      builder.append(this.requirePro);
      builder.append(", clickListener_OnClickListener=");
      builder.append(this.clickListener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }
}
