package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' AbstractSafeParcelable: an object's safe-parcel header around its fields. */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.begin(out);
        writeFields(out, flags);
        SafeParcelWriter.finish(out, start);
    }

    /** Writes each field with its id through SafeParcelWriter. */
    protected abstract void writeFields(Parcel out, int flags);
}
