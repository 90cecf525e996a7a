/*
 * Item view for a graphic tile. It inflates its layout into itself, binds the pro badge and image
 * children, and stores the url, pro flag and listener that GraphicItemModel.bind() sets and
 * handlePostBind() reads back. Construction fails if either child is missing.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.GraphicMenuBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.magiccut.R;

import androidx.viewbinding.ViewBindings;

public final class GraphicItemView extends ConstraintLayout {
   public String url;
   public boolean requirePro;
   public View.OnClickListener clickListener;
   public final GraphicMenuBinding binding;

   public GraphicItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_graphic_item_view, this);
      // id tracks the lookup in progress, so the exception names whichever child was not found:
      // im_pro first, then image.
      int id = R.id.im_pro;
      ImageView imPro = (ImageView) ViewBindings.findChildViewById(this, R.id.im_pro);
      if (imPro != null) {
         id = R.id.image;
         ImageView image = (ImageView) ViewBindings.findChildViewById(this, R.id.image);
         if (image != null) {
            // The badge goes in as the second view and the image as the third, the slots
            // GraphicItemModel reads.
            GraphicMenuBinding binding = new GraphicMenuBinding(this, imPro, image, 4);
            this.binding = binding;
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(id)));
         }
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(id)));
      }
   }

   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final boolean getRequirePro() {
      return this.requirePro;
   }

   /**
    * Throws an uninitialized-property error until setUrl() has run.
    */
   public final String getUrl() {
      String currentUrl = this.url;
      if (currentUrl != null) {
         return currentUrl;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("url");
         throw null;
      }
   }

   public final void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public final void setRequirePro(boolean requirePro) {
      this.requirePro = requirePro;
   }

   public final void setUrl(String url) {
      // Rejects null, so a model whose url is null fails at bind time.
      Intrinsics.checkNotNullParameter(url, "<set-?>");
      this.url = url;
   }
}
