/*
 * Media3's also has spliceEventId and its splice fields.
 */
package androidx.media3.extractor.metadata.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for media3's SCTE-35 splice insert command: its parcel form only (see parcels.ParcelRecord). */
public final class SpliceInsertCommand extends ParcelRecord {
    public static final Parcelable.Creator<SpliceInsertCommand> CREATOR = new MultiParcelableCreator(6);

    public SpliceInsertCommand(Parcel in) {
        super(in);
    }
}
