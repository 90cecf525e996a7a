/*
 * Media3's also has id, description and url.
 */
package androidx.media3.extractor.metadata.id3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for media3's ID3 URL frame: its parcel form only (see parcels.ParcelRecord). */
public final class UrlLinkFrame extends ParcelRecord {
    public static final Parcelable.Creator<UrlLinkFrame> CREATOR = new MultiParcelableCreator(2);

    public UrlLinkFrame(Parcel in) {
        super(in);
    }
}
