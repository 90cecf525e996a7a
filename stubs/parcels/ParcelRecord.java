package parcels;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Shared body of the stand-ins for library Parcelables whose creator (app.parcel.
 * MultiParcelableCreator) hands them only the Parcel: the values the type writes, kept as a
 * Bundle and read back as written. Each library class extends it under its own name.
 */
public abstract class ParcelRecord implements Parcelable {
    public final Bundle values;

    protected ParcelRecord(Parcel in) {
        values = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }
}
