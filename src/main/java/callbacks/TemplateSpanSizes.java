/*
 * Tells the template grid how many spans a card takes by asking TemplateController. Kind 1 uses
 * whiteSpanSize and any other kind normalSpanSize, each given the grid's span count, position and
 * item count.
 */
package callbacks;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.magiccut.screen.home.list.TemplateController;

/** Span size callbacks that the release build merged into one class: 1 a white card, 2 a normal card of the template list. */
public final class TemplateSpanSizes implements EpoxyModel.SpanSizeOverrideCallback {
    public final int kind;

    public TemplateSpanSizes(int kind) {
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        switch (kind) {
            case 1:
                return TemplateController.whiteSpanSize(totalSpanCount, position, itemCount);
            default:
                return TemplateController.normalSpanSize(totalSpanCount, position, itemCount);
        }
    }
}
