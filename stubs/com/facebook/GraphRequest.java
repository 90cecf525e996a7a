package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for the Facebook SDK's request attachment: its parcel form only (see parcels.ParcelRecord). */
public final class GraphRequest {
    private GraphRequest() {
    }

    public static final class ParcelableResourceWithMimeType extends ParcelRecord {
        public static final Parcelable.Creator<ParcelableResourceWithMimeType> CREATOR = new MultiParcelableCreator(22);

        public ParcelableResourceWithMimeType(Parcel in) {
            super(in);
        }
    }
}
