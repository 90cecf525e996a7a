package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for the Facebook SDK's token claims: its parcel form only (see parcels.ParcelRecord). */
public final class AuthenticationTokenClaims extends ParcelRecord {
    public static final Parcelable.Creator<AuthenticationTokenClaims> CREATOR = new MultiParcelableCreator(19);

    public AuthenticationTokenClaims(Parcel in) {
        super(in);
    }
}
