package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/** Stand-in for Play services' sign-in options: the fields its creator reads, safe-parcelled. */
public final class GoogleSignInOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new MultiParcelableCreator(28);
    public final int versionCode;
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final HashMap<Integer, GoogleSignInOptionsExtensionParcelable> extensions;
    public final String logSessionId;

    /**
     * Every field is taken here at once, whereas the Play services class is built through
     * GoogleSignInOptions.Builder.
     */
    public GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    @Override
    protected void writeFields(Parcel out, int flags) {
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeTypedList(out, 2, scopes);
        SafeParcelWriter.writeParcelable(out, 3, account, flags);
        SafeParcelWriter.writeBoolean(out, 4, idTokenRequested);
        SafeParcelWriter.writeBoolean(out, 5, serverAuthCodeRequested);
        SafeParcelWriter.writeBoolean(out, 6, forceCodeForRefreshToken);
        SafeParcelWriter.writeString(out, 7, serverClientId);
        SafeParcelWriter.writeString(out, 8, hostedDomain);
        SafeParcelWriter.writeTypedList(out, 9, new ArrayList<>(extensions.values()));
        SafeParcelWriter.writeString(out, 10, logSessionId);
    }
}
