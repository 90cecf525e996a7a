/*
 * Navigation's also holds id, destinationId, args, savedState.
 */
package androidx.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for Navigation's saved back-stack entry: its parcel form only (see parcels.ParcelRecord). */
public final class NavBackStackEntryState extends ParcelRecord {
    public static final Parcelable.Creator<NavBackStackEntryState> CREATOR = new MultiParcelableCreator(11);

    public NavBackStackEntryState(Parcel in) {
        super(in);
    }
}
