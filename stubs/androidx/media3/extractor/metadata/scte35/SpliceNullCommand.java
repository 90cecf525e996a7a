/*
 * Media3's extends SpliceCommand; this implements Parcelable directly.
 */
package androidx.media3.extractor.metadata.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

/** Stand-in for media3's SCTE-35 splice null command: it carries nothing. */
public final class SpliceNullCommand implements Parcelable {
    public static final Parcelable.Creator<SpliceNullCommand> CREATOR = new MultiParcelableCreator(7);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
