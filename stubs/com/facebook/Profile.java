package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for the Facebook SDK's user profile: its parcel form only (see parcels.ParcelRecord). */
public final class Profile extends ParcelRecord {
    public static final Parcelable.Creator<Profile> CREATOR = new MultiParcelableCreator(23);

    public Profile(Parcel in) {
        super(in);
    }
}
