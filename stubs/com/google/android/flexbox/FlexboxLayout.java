package com.google.android.flexbox;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import parcels.ParcelRecord;

/** Stand-in for FlexboxLayout's layout params: its parcel form only (see parcels.ParcelRecord). */
public final class FlexboxLayout {
    private FlexboxLayout() {
    }

    public static final class LayoutParams extends ParcelRecord {
        public static final Parcelable.Creator<LayoutParams> CREATOR = new MultiParcelableCreator(25);

        public LayoutParams(Parcel in) {
            super(in);
        }
    }
}
