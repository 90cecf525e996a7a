/*
 * A Kotlin function object that forwards a tap on the title row's views to the row's current
 * clickListener.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A tap on the title row's more arrow (kind 0) or title (kind 1): both go to the row's listener. */
public final class TitleItemClickListener implements Function1<View, Unit> {
    public final HomeTemplateTitleItemView holder;
    public final int kind;

    public TitleItemClickListener(HomeTemplateTitleItemView holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        // kind is not read here, so both kinds act alike; with no listener set the tap is dropped,
        // and Unit is returned as Function1 requires.
        if (holder.clickListener != null) {
            holder.clickListener.onClick(view);
        }
        return Unit.INSTANCE;
    }
}
