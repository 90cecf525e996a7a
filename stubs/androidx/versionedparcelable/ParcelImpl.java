/*
 * The real one also offers getVersionedParcel.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for VersionedParcelable's parcel wrapper: its parcel form only (see parcels.ParcelRecord). */
public final class ParcelImpl extends ParcelRecord {
    public static final Parcelable.Creator<ParcelImpl> CREATOR = new MultiParcelableCreator(13);

    public ParcelImpl(Parcel in) {
        super(in);
    }
}
