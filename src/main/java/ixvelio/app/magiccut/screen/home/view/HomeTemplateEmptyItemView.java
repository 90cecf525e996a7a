/*
 * A reusable grid cell for the home screen that inflates its layout into itself and wraps four
 * required child views in a binding. It also carries plain settable properties (click listener,
 * column string, max dimension, template, thumbnail size) for callers to fill in and read back.
 * Construction fails at once if the layout lacks any of the four child ids. Reading the template
 * before it has been set throws rather than returning null.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.TemplateWhiteItemViewBinding;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.template.Template;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateEmptyItemView extends ConstraintLayout {
  public final TemplateWhiteItemViewBinding binding;
  public View.OnClickListener clickListener;
  /**
   * Starts as an empty string rather than null, so callers reading it before a set never see null.
   */
  public String gridCol = "";
  public String maxDimension;
  /**
   * Has no initial value; read it through getItem, which refuses to hand back an unset template.
   */
  public Template item;

  public HomeTemplateEmptyItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Passing this as the root attaches the inflated children to this view, so the child lookups
    // below search this view's own tree.
    LayoutInflater.from(context).inflate(R.layout.home_template_empty_item_view, this);

    // Each lookup that comes back null throws NullPointerException naming the missing resource, so
    // a broken layout fails here rather than at first use.
    ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.container)));
    }
    FrameLayout previewContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.preview_container);
    if (previewContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.preview_container)));
    }
    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.title)));
    }
    ImageView viewThumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.view_thumbnail);
    if (viewThumbnail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.view_thumbnail)));
    }

    // The binding takes this view as its root, followed by the four children in the order they
    // were found.
    this.binding = new TemplateWhiteItemViewBinding(this, container, previewContainer, title, viewThumbnail);
  }

  public final View.OnClickListener getClickListener() {
    return clickListener;
  }

  public final void setClickListener(View.OnClickListener onClickListener) {
    clickListener = onClickListener;
  }

  public final String getGridCol() {
    return gridCol;
  }

  public final void setGridCol(String string) {
    gridCol = string;
  }

  public final Template getItem() {
    Template item = this.item;
    if (item != null) {
      return item;
    } else {
      // An unset item is passed to Intrinsics.throwUninitializedPropertyAccessException with the field name instead of being returned.
      Intrinsics.throwUninitializedPropertyAccessException("item");
      // Java needs a return here because the call's signature does not show that it throws;
      // UninitializedPropertyAccessException is raised first, so execution never reaches this
      // line.
      return null;
    }
  }

  public final void setItem(Template template) {
    item = template;
  }

  public Float thumbnailSize;

  public final String getMaxDimension() {
    return maxDimension;
  }

  public final void setMaxDimension(String string) {
    maxDimension = string;
  }

  public final Float getThumbnailSize() {
    return thumbnailSize;
  }

  public final void setThumbnailSize(Float size) {
    thumbnailSize = size;
  }
}
