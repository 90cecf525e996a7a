/*
 * Media3's also has ptsAdjustment, identifier and commandBytes.
 */
package androidx.media3.extractor.metadata.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for media3's SCTE-35 private command: its parcel form only (see parcels.ParcelRecord). */
public final class PrivateCommand extends ParcelRecord {
    public static final Parcelable.Creator<PrivateCommand> CREATOR = new MultiParcelableCreator(5);

    public PrivateCommand(Parcel in) {
        super(in);
    }
}
