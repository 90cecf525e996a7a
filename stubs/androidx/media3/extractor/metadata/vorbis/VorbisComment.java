/*
 * Media3's also has key and value.
 */
package androidx.media3.extractor.metadata.vorbis;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for media3's Vorbis comment: its parcel form only (see parcels.ParcelRecord). */
public final class VorbisComment extends ParcelRecord {
    public static final Parcelable.Creator<VorbisComment> CREATOR = new MultiParcelableCreator(10);

    public VorbisComment(Parcel in) {
        super(in);
    }
}
