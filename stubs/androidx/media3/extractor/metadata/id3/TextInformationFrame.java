/*
 * Media3's also has id, description and values.
 */
package androidx.media3.extractor.metadata.id3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for media3's ID3 text frame: its parcel form only (see parcels.ParcelRecord). */
public final class TextInformationFrame extends ParcelRecord {
    public static final Parcelable.Creator<TextInformationFrame> CREATOR = new MultiParcelableCreator(1);

    public TextInformationFrame(Parcel in) {
        super(in);
    }
}
