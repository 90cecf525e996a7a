package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for the Facebook SDK's token header: its parcel form only (see parcels.ParcelRecord). */
public final class AuthenticationTokenHeader extends ParcelRecord {
    public static final Parcelable.Creator<AuthenticationTokenHeader> CREATOR = new MultiParcelableCreator(20);

    public AuthenticationTokenHeader(Parcel in) {
        super(in);
    }
}
