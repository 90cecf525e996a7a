/*
 * Media3's also has captureFrameRate and svcTemporalLayerCount.
 */
package androidx.media3.extractor.metadata.mp4;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for media3's SMTA metadata entry: its parcel form only (see parcels.ParcelRecord). */
public final class SmtaMetadataEntry extends ParcelRecord {
    public static final Parcelable.Creator<SmtaMetadataEntry> CREATOR = new MultiParcelableCreator(4);

    public SmtaMetadataEntry(Parcel in) {
        super(in);
    }
}
