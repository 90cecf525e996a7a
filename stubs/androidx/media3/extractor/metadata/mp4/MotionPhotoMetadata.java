/*
 * Media3's carries photo and video positions, sizes.
 */
package androidx.media3.extractor.metadata.mp4;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for media3's motion photo metadata: its parcel form only (see parcels.ParcelRecord). */
public final class MotionPhotoMetadata extends ParcelRecord {
    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new MultiParcelableCreator(3);

    public MotionPhotoMetadata(Parcel in) {
        super(in);
    }
}
