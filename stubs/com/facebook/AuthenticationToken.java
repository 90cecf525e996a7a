package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for the Facebook SDK's authentication token: its parcel form only (see parcels.ParcelRecord). */
public final class AuthenticationToken extends ParcelRecord {
    public static final Parcelable.Creator<AuthenticationToken> CREATOR = new MultiParcelableCreator(18);

    public AuthenticationToken(Parcel in) {
        super(in);
    }
}
