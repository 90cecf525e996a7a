package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for Audience Network's wrapped parcelable: its parcel form only (see parcels.ParcelRecord). */
public final class WrappedParcelable extends ParcelRecord {
    public static final Parcelable.Creator<WrappedParcelable> CREATOR = new MultiParcelableCreator(24);

    public WrappedParcelable(Parcel in) {
        super(in);
    }
}
