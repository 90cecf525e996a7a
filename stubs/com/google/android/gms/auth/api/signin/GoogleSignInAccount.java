package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/** Stand-in for Play services' signed-in account: the fields its creator reads, safe-parcelled. */
public final class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new MultiParcelableCreator(27);
    public final int versionCode;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSecs;
    public final String obfuscatedIdentifier;
    public final ArrayList<Scope> grantedScopes;
    public final String givenName;
    public final String familyName;

    /**
     * Each argument is kept as given in a public field, with no getters such as getEmail or
     * getIdToken, which the Play services class has.
     */
    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName,
            Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier,
            ArrayList<Scope> grantedScopes, String givenName, String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    protected void writeFields(Parcel out, int flags) {
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeString(out, 2, id);
        SafeParcelWriter.writeString(out, 3, idToken);
        SafeParcelWriter.writeString(out, 4, email);
        SafeParcelWriter.writeString(out, 5, displayName);
        SafeParcelWriter.writeParcelable(out, 6, photoUrl, flags);
        SafeParcelWriter.writeString(out, 7, serverAuthCode);
        SafeParcelWriter.writeLong(out, 8, expirationTimeSecs);
        SafeParcelWriter.writeString(out, 9, obfuscatedIdentifier);
        SafeParcelWriter.writeTypedList(out, 10, grantedScopes);
        SafeParcelWriter.writeString(out, 11, givenName);
        SafeParcelWriter.writeString(out, 12, familyName);
    }
}
