/*
 * Serves two Android callback types from one class. The owner is a HomeActivity when used for
 * fragment results and a GraphicEpoxyController when used for span sizes, and each method casts it
 * to match.
 */
package callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;

/**
 * Lambdas that the release build merged into one class. Kind 3 (a span size callback) gives a
 * graphic of an insert menu's grid its share of the row; kind 7 (a fragment result listener):
 * once home's instruction dialog is closed, the photo picker opens.
 */
public final class ResultAndSpanCallbacks implements FragmentResultListener, EpoxyModel.SpanSizeOverrideCallback {
    public final Object owner;
    public final int kind;

    public ResultAndSpanCallbacks(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // The request key and bundle are not read; any result delivered to this listener opens the
        // picker.
        HomeActivity.openPhotoPicker((HomeActivity) owner);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return GraphicEpoxyController.spanSizeOf((GraphicEpoxyController) owner, totalSpanCount, position, itemCount);
    }
}
