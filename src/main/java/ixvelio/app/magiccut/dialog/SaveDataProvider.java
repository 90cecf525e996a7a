/*
 * Supplies the SaveData that was handed to SaveImageActivity. The value is read from the
 * activity's intent each time the function is invoked.
 */
package ixvelio.app.magiccut.dialog;

import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SaveDataProvider extends Lambda implements Function0 {
    public final SaveImageActivity $activity;

    public SaveDataProvider(SaveImageActivity saveImageActivity) {
        // Arity 0 marks this as a function that takes no arguments.
        super(0);
        this.$activity = saveImageActivity;
    }

    // Reads the save data passed to the activity under the "data" extra.
    @Override
    public final Object invoke() {
        Parcelable parcelableExtra = this.$activity.getIntent().getParcelableExtra("data");
        // If the "data" extra is absent, this throws before the cast. An extra of another
        // Parcelable type fails at the cast instead.
        Intrinsics.checkNotNull(parcelableExtra);
        return (SaveImageActivity.SaveData) parcelableExtra;
    }
}
