/*
 * An Epoxy model for a section title row on the home screen, holding the title, count, more flag,
 * badge and click listener. The bind methods copy these onto a HomeTemplateTitleItemView, either
 * all at once or only the changed ones when diffing against a previous model. After binding,
 * handlePostBind reads the values back from the view to set the title text, show or hide the more
 * icon and badge, and attach click handlers. addTo insists that title and count were assigned.
 * equals, hashCode and diff binding treat the click listener only by whether it is null.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import common.ViewHelpers;

import databinding.TemplateTitleItemViewBinding;

import hashing.HashCodes;

import java.util.BitSet;

import ixvelio.app.magiccut.R;

public final class HomeTemplateTitleItemViewModel extends EpoxyModel implements GeneratedModel {
  public String title;

  public String count;

  // Bit 0 marks an assigned title, bit 1 an assigned count
  public final BitSet assignedAttributes = new BitSet(5);

  public boolean hasMore = false;

  public String badge = null;

  public View.OnClickListener clickListener = null;

  @Override
  public final void handlePreBind(Object object, int position) {
    s(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void handlePostBind(Object object, int position) {
    HomeTemplateTitleItemView holder = (HomeTemplateTitleItemView) object;
    s(position, "The model was changed during the bind call.");
    TemplateTitleItemViewBinding binding = holder.binding;
    // For example, hasMore true, count "12" and title "Popular" give "Popular (12)"; if hasMore is
    // false or count is empty, the plain title is shown.
    String countInfo =
      holder.hasMore && !holder.count.isEmpty() ? String.format("%s (%s)", holder.title, holder.count) : holder.title;
    ((TextView) binding.title).setText(countInfo);
    View ivMore = (ImageView) binding.ivMore;
    ivMore.setVisibility(holder.hasMore ? View.VISIBLE : View.GONE);
    ImageView tvBadge = (ImageView) binding.tvBadge;
    String badge = holder.badge;
    // A badge that is null, empty or whitespace only hides the badge view.
    tvBadge.setVisibility(badge != null && !kotlin.text.StringsKt.isBlank(badge) ? View.VISIBLE : View.GONE);
    if (badge != null) {
      // Only the four exact spellings pick an image; any other non-blank badge leaves the view
      // visible with whatever image it already held.
      switch (badge) {
        case "Hot", "hot" -> tvBadge.setImageResource(R.drawable.badge_hot);
        case "New", "new" -> tvBadge.setImageResource(R.drawable.badge_new);
        default -> {
        }
      }
    }
    // The more icon and the title both get a listener built from the same holder, differing only
    // in the trailing 0 or 1.
    ViewHelpers.setOnClick(ivMore, new TitleItemClickListener(holder, 0));
    TextView title = (TextView) binding.title;
    ViewHelpers.setOnClick(title, new TitleItemClickListener(holder, 1));
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // The model is registered with the controller before the required-field checks run, so a
    // missing title or count throws only after it has been added.
    controller.addInternal(this);
    addWithDebugValidation(controller);
    BitSet assignedAttributes = this.assignedAttributes;
    // Only bits 0 and 1 are checked; hasMore, badge and clickListener have defaults and are
    // optional.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setCount");
    }
  }

  @Override
  public final void bind(Object object, EpoxyModel previousModel) {
    HomeTemplateTitleItemView view = (HomeTemplateTitleItemView) object;
    // A previous model of another type gives nothing to diff against, so every property is pushed
    // to the view.
    if (!(previousModel instanceof HomeTemplateTitleItemViewModel)) {
      view.setClickListener(this.clickListener);
      view.setHasMore(this.hasMore);
      view.setTitle(this.title);
      view.setCount(this.count);
      view.setBadge(this.badge);
    } else {
      HomeTemplateTitleItemViewModel that = (HomeTemplateTitleItemViewModel) previousModel;
      // Replacing one non-null listener with another does not count as a change here, so the view
      // keeps the listener it already had.
      if ((clickListener == null) != (that.clickListener == null)) {
        view.setClickListener(clickListener);
      }
      if (hasMore != that.hasMore) {
        view.setHasMore(hasMore);
      }
      if (title != null ? !title.equals(that.title) : that.title != null) {
        view.setTitle(title);
      }
      if (count != null ? !count.equals(that.count) : that.count != null) {
        view.setCount(count);
      }
      if (badge != null ? !badge.equals(that.badge) : that.badge != null) {
        view.setBadge(badge);
      }
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HomeTemplateTitleItemViewModel)) {
      return false;
    }
    // The base EpoxyModel comparison runs first; the field checks below apply only if it passes.
    if (!super.equals(o)) {
      return false;
    }
    HomeTemplateTitleItemViewModel that = (HomeTemplateTitleItemViewModel) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (count != null ? !count.equals(that.count) : that.count != null) {
      return false;
    }
    if (hasMore != that.hasMore) {
      return false;
    }
    if (badge != null ? !badge.equals(that.badge) : that.badge != null) {
      return false;
    }
    // As in bind and hashCode, listeners match whenever both are null or both are non-null.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final void bind(Object object) {
    HomeTemplateTitleItemView view = (HomeTemplateTitleItemView) object;
    view.setClickListener(clickListener);
    view.setHasMore(hasMore);
    view.setTitle(title);
    view.setCount(count);
    view.setBadge(badge);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // Attributes are null because the view is built in code; it fills the parent's width and wraps
    // its height.
    HomeTemplateTitleItemView view = new HomeTemplateTitleItemView(parent.getContext(), null);
    view.setLayoutParams(
      new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
    );
    return view;
  }

  @Override
  public final int hashCode() {
    int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // Each field is added and the running total multiplied by 31, with hasMore and the listener
    // contributing 1 or 0, which keeps the hash consistent with equals.
    result = (result + (title != null ? title.hashCode() : 0)) * 31;
    result = ((result + (count != null ? count.hashCode() : 0)) * 31 + (hasMore ? 1 : 0)) * 31;
    return (result + (badge != null ? badge.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
  }

  @Override
  public final int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount) {
    // Returning the full span count makes the title take the whole row, for example all 3 spans of
    // a 3-column grid.
    return totalSpanCount;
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
  public final void unbind(Object object) {
    ((HomeTemplateTitleItemView) object).setClickListener(null);
  }

  @Override
  public final String toString() {
    return "HomeTemplateTitleItemViewModel_{title_String=" + title + ", count_String=" + count + ", hasMore_Boolean=" + hasMore
      + ", badge_String=" + badge + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
  }
}
