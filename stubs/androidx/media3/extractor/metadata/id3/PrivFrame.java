/*
 * Media3's PrivFrame also has owner and privateData.
 */
package androidx.media3.extractor.metadata.id3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for media3's ID3 private frame: its parcel form only (see parcels.ParcelRecord). */
public final class PrivFrame extends ParcelRecord {
    public static final Parcelable.Creator<PrivFrame> CREATOR = new MultiParcelableCreator(0);

    public PrivFrame(Parcel in) {
        super(in);
    }
}
