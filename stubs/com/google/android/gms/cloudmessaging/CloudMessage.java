package com.google.android.gms.cloudmessaging;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

/** Stand-in for Play services' cloud message: the Intent it carries, safe-parcelled. */
public final class CloudMessage extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CloudMessage> CREATOR = new MultiParcelableCreator(29);
    public final Intent intent;

    /**
     * Keeps only the Intent, without the library's getData or getMessageId.
     */
    public CloudMessage(Intent intent) {
        this.intent = intent;
    }

    @Override
    protected void writeFields(Parcel out, int flags) {
        SafeParcelWriter.writeParcelable(out, 1, intent, flags);
    }
}
