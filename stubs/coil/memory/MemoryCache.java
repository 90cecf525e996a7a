package coil.memory;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelableCreator;

import java.util.Map;

/** Stand-in for coil's MemoryCache, with only its Key: a key string, its extras and their parcel form. */
public interface MemoryCache {
    /**
     * Unlike Coil's data-class Key, it compares by identity: equal strings and extras still
     * differ.
     */
    final class Key implements Parcelable {
        public static final Parcelable.Creator<Key> CREATOR = new MultiParcelableCreator(14);
        public final String key;
        public final Map<String, String> extras;

        public Key(String key, Map<String, String> extras) {
            this.key = key;
            this.extras = extras;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(key);
            out.writeInt(extras.size());
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        }
    }
}
