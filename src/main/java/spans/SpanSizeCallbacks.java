/*
 * kind is stored but never read; every call goes to the static
 * AddTextAllStyleController.getSpanSize with the same three arguments.
 */
package spans;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.magiccut.screen.editor.addtext.AddTextAllStyleController;

/** Kind 28: the add-text grid's span size, one span per style. */
public final class SpanSizeCallbacks implements EpoxyModel.SpanSizeOverrideCallback {
    public final int kind;

    public SpanSizeCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return AddTextAllStyleController.getSpanSize(totalSpanCount, position, itemCount);
    }
}
