/*
 * Holds an immutable width, height and timestamp that can travel inside a Parcel. writeToParcel
 * writes the fields in a fixed order, and CREATOR must read them back in that same order to
 * rebuild the object.
 */
package ixvelio.app.magiccut.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import parcel.TypedParcelCreator;

@Keep
public final class ResizeCustomSize implements Parcelable {
    public static final Parcelable.Creator<ResizeCustomSize> CREATOR = new TypedParcelCreator<>(22);
    public static final int $stable = 8;
    private final int height;
    private final long timestamp;
    private final int width;

    public ResizeCustomSize(int width, int height, long timestamp) {
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getHeight() {
        return this.height;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The parcel must not be null; on failure the error names the parameter "out".
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order is width int, height int, then timestamp long. Changing it without changing
        // the reader shifts every value that follows.
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeLong(this.timestamp);
    }
}
