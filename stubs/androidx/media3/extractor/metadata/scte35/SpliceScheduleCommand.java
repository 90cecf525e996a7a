/*
 * Media3's also has an events list.
 */
package androidx.media3.extractor.metadata.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for media3's SCTE-35 splice schedule command: its parcel form only (see parcels.ParcelRecord). */
public final class SpliceScheduleCommand extends ParcelRecord {
    public static final Parcelable.Creator<SpliceScheduleCommand> CREATOR = new MultiParcelableCreator(8);

    public SpliceScheduleCommand(Parcel in) {
        super(in);
    }
}
