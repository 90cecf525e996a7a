package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import safeparcel.SafeParcelWriter;

/** Stand-in for Play services' sign-in option extension: version, type (d) and bundle, safe-parcelled. */
public final class GoogleSignInOptionsExtensionParcelable implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR = new MultiParcelableCreator(26);
    public final int versionCode;
    public final int d;
    public final Bundle bundle;

    public GoogleSignInOptionsExtensionParcelable(int versionCode, int type, Bundle bundle) {
        this.versionCode = versionCode;
        this.d = type;
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.begin(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeInt(out, 2, d);
        SafeParcelWriter.writeBundle(out, 3, bundle);
        SafeParcelWriter.finish(out, start);
    }
}
