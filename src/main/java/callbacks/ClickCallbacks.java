/*
 * Forwards each click to HomeEpoxyController.onCutoutClick, with owner as the controller and the
 * tapped view; owner must be a HomeEpoxyController or the cast throws.
 */
package callbacks;

import android.view.View;

import ixvelio.app.magiccut.screen.home.view.HomeEpoxyController;

/** Click listeners that the release build merged into one class. Kind 6 is home's cutout card. */
public final class ClickCallbacks implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickCallbacks(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HomeEpoxyController.onCutoutClick((HomeEpoxyController) owner, view);
    }
}
