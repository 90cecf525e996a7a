/*
 * Epoxy model for one stock photo tile, holding the photo item and a click listener. bind() copies
 * them into a StockPhotoItemView: in full, or only where they differ when the previous model was
 * of this type. handlePostBind() then reads the item back from the view to fill in the author
 * name, load the preview image with Coil and attach the listener. equals() and hashCode() use the
 * item's own equality and only whether a listener is set.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.StockItemBinding;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import coil.ImageLoader;

import coil.ImageLoaderKt;

import coil.request.ImageRequest;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem;
import ixvelio.app.magiccut.data.editor.stock.User;

public final class StockPhotoItemModel extends EpoxyModel implements GeneratedModel {
   /**
    * Read by bind(); addTo() checks bit 0 of assignedAttributes rather than this field.
    */
   public StockPhotoItem item;
   /**
    * Bit 0 records that item was assigned; addTo() refuses to add the model without it.
    */
   public final BitSet assignedAttributes = new BitSet(2);
   /**
    * Only its presence, not its identity, counts in bind(), equals() and hashCode().
    */
   public WrappedEpoxyModelClickListener clickListener = null;

   @Override
   public final void handlePreBind(Object o, int position) {
      s(position, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final void handlePostBind(Object o, int position) {
      StockPhotoItemView view = (StockPhotoItemView) o;
      s(position, "The model was changed during the bind call.");
      StockItemBinding binding = view.binding;
      TextView userName = binding.userName;
      // Reads the item the view holds, so a bind must have set it first. A missing user or
      // name shows empty text.
      User user = view.getItem().getUser();
      String name;
      if (user != null) {
         name = user.getName();
      } else {
         name = null;
      }
      userName.setText(name == null ? "" : name);
      ShapeableImageView image = binding.image;
      Intrinsics.checkNotNullExpressionValue(image, "image");
      // The preview url is loaded, and the placeholder stays up until it arrives.
      String previewUrl = view.getItem().getPreviewUrl();
      ImageLoader loader = ImageLoaderKt.getImageLoader(image.getContext());
      ImageRequest.Builder request = new ImageRequest.Builder(image.getContext());
      request.data(previewUrl);
      request.target(image);
      request.crossfade(true);
      request.placeholder(R.drawable.ic_image_place_holder);
      loader.enqueue(request.build());
      // The listener goes on the whole tile; unbind() clears only the view's field.
      view.setOnClickListener(view.clickListener);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      controller.addInternal(this);
      addWithDebugValidation(controller);
      // The check runs after addInternal(), so a model without an item is already added when
      // IllegalStateException is thrown.
      if (!this.assignedAttributes.get(0)) {
         throw new IllegalStateException("A value is required for setItem");
      }
   }

   @Override
   public final void bind(Object o, EpoxyModel previous) {
      StockPhotoItemView view = (StockPhotoItemView) o;
      // With no comparable previous model both fields are pushed, the same as in bind(Object).
      if (!(previous instanceof StockPhotoItemModel)) {
         view.setClickListener(this.clickListener);
         view.setItem(this.item);
      } else {
         StockPhotoItemModel other = (StockPhotoItemModel) previous;
         WrappedEpoxyModelClickListener currentListener = this.clickListener;
         // Nullness only: swapping one non-null listener for another leaves the view's listener as
         // it was.
         if ((currentListener == null) != (other.clickListener == null)) {
            view.setClickListener(currentListener);
         }

         StockPhotoItem currentItem = this.item;
         StockPhotoItem otherItem = other.item;
         // Relies on StockPhotoItem.equals(), so an item equal to the previous one keeps the
         // view's current item.
         if (currentItem != null ? !currentItem.equals(otherItem) : otherItem != null) {
            view.setItem(this.item);
         }
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof StockPhotoItemModel)) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      StockPhotoItemModel other = (StockPhotoItemModel) o;
      StockPhotoItem currentItem = this.item;
      if (currentItem != null ? !currentItem.equals(other.item) : other.item != null) {
         return false;
      }
      return (this.clickListener == null) == (other.clickListener == null);
   }

   @Override
   public final void bind(Object o) {
      StockPhotoItemView view = (StockPhotoItemView) o;
      view.setClickListener(this.clickListener);
      view.setItem(this.item);
   }

   @Override
   public final View buildView(ViewGroup parent) {
      Context context = parent.getContext();
      Intrinsics.checkNotNullParameter(context, "context");
      View view = new StockPhotoItemView(context, null);
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   @Override
   public final int hashCode() {
      int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
      StockPhotoItem currentItem = this.item;
      // The item hash and the listener's presence are folded in with factor 31. With combined
      // value r, a null item and no listener give r * 31, and a set listener adds 1.
      return (result + (currentItem != null ? currentItem.hashCode() : 0)) * 31 + (this.clickListener != null ? 1 : 0);
   }

   @Override
   public final int getDefaultLayout() {
      // Views are built in code by buildView(), so there is no layout resource to return.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int getSpanSize(int spanCount) {
      // Each tile spans the full row whatever the span count.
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

   @Override
   public final void unbind(Object o) {
      ((StockPhotoItemView) o).setClickListener(null);
   }

   @Override
   public final String toString() {
      // The label names the model and its fields, followed by the base model's own text.
      StringBuilder builder = new StringBuilder("StockPhotoItemViewModel_{item_StockPhotoItem=");
      builder.append(this.item);
      builder.append(", clickListener_OnClickListener=");
      builder.append(this.clickListener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }
}
