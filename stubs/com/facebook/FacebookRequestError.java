package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

/** Stand-in for the Facebook SDK's request error: the codes and messages it parcels. */
public final class FacebookRequestError implements Parcelable {
    public static final Parcelable.Creator<FacebookRequestError> CREATOR = new MultiParcelableCreator(21);
    /** The class's companion object, as the release build named it. */
    public static final Object l = new Object();
    public final int requestStatusCode;
    public final int errorCode;
    public final int subErrorCode;
    public final String errorType;
    public final String errorMessage;
    public final String errorUserTitle;
    public final String errorUserMessage;

    public FacebookRequestError(int requestStatusCode, int errorCode, int subErrorCode, String errorType,
            String errorMessage, String errorUserTitle, String errorUserMessage, Object requestResult,
            Exception exception, boolean fromParcel) {
        // The request result and exception arguments are dropped, whereas the SDK class keeps both
        // and exposes them.
        this.requestStatusCode = requestStatusCode;
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.errorUserTitle = errorUserTitle;
        this.errorUserMessage = errorUserMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(requestStatusCode);
        out.writeInt(errorCode);
        out.writeInt(subErrorCode);
        out.writeString(errorType);
        out.writeString(errorMessage);
        out.writeString(errorUserTitle);
        out.writeString(errorUserMessage);
    }
}
