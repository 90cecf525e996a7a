package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/** Stand-in for Play services' sign-in option extension: version, type (d) and bundle, safe-parcelled. */
public final class GoogleSignInOptionsExtensionParcelable extends AbstractSafeParcelable {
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
    protected void writeFields(Parcel out, int flags) {
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeInt(out, 2, d);
        SafeParcelWriter.writeBundle(out, 3, bundle);
    }
}
