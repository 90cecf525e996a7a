/*
 * Unlike paging-compose's data class, equal indexes here give unequal keys.
 */
package androidx.paging.compose;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

/** Stand-in for paging-compose's key of a placeholder item: its index and its parcel form. */
public final class PagingPlaceholderKey implements Parcelable {
    public static final Parcelable.Creator<PagingPlaceholderKey> CREATOR = new MultiParcelableCreator(12);
    public final int index;

    public PagingPlaceholderKey(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(index);
    }
}
