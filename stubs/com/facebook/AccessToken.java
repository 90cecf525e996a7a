package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for the Facebook SDK's access token: its parcel form only (see parcels.ParcelRecord). */
public final class AccessToken extends ParcelRecord {
    public static final Parcelable.Creator<AccessToken> CREATOR = new MultiParcelableCreator(17);

    public AccessToken(Parcel in) {
        super(in);
    }
}
