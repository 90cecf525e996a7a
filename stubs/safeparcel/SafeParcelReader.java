package safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Stand-in for Play services' SafeParcelReader under the names the release build gave it. An
 * object is a header (field id 0x4F45) and its size, then fields; each field is a header, the
 * field id in its low 16 bits and the size in its high ones (0xFFFF: the size follows as an int),
 * then its value.
 */
public final class SafeParcelReader {
    static final int OBJECT_ID = 0x4F45;

    private SafeParcelReader() {
    }

    static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** validateObjectHeader: the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != OBJECT_ID) {
            // Play services throws SafeParcelReader.ParseException for this and the checks below,
            // not IllegalArgumentException.
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** ensureAtEnd. */
    public static void finishHeader(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * The fixed-size readers check no size here, unlike Play services, which throws unless an int
     * or boolean field is 4 bytes and a long 8.
     */
    private static <T> T read(Parcel parcel, int header, Function<Parcel, T> reader) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = reader.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int readInt(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readInt);
    }

    public static long readLong(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readLong);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readInt) != 0;
    }

    public static String createString(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readString);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readBundle);
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, header, creator::createFromParcel);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, header, p -> p.createTypedArrayList(creator));
    }
}
