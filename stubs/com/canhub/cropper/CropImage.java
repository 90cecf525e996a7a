package com.canhub.cropper;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for the image cropper's activity result: its parcel form only (see parcels.ParcelRecord). */
public final class CropImage {
    private CropImage() {
    }

    public static final class ActivityResult extends ParcelRecord {
        public static final Parcelable.Creator<ActivityResult> CREATOR = new MultiParcelableCreator(15);

        public ActivityResult(Parcel in) {
            super(in);
        }
    }
}
