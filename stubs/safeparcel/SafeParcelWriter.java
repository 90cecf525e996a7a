package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for Play services' SafeParcelWriter: writes what SafeParcelReader reads. Each field and
 * object carries its size as an int after its header; a null value writes no field.
 */
public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** beginObjectHeader: returns the start to hand to finish. */
    public static int begin(Parcel parcel) {
        return begin(parcel, SafeParcelReader.OBJECT_ID);
    }

    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** finishObjectHeader, and the end of each field: writes the size at its start. */
    public static void finish(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void write(Parcel parcel, int id, Object value, Consumer<Parcel> writer) {
        if (value != null) {
            int start = begin(parcel, id);
            writer.accept(parcel);
            finish(parcel, start);
        }
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        write(parcel, id, value, p -> p.writeInt(value));
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        write(parcel, id, value, p -> p.writeLong(value));
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        write(parcel, id, value, p -> p.writeInt(value ? 1 : 0));
    }

    public static void writeString(Parcel parcel, int id, String value) {
        write(parcel, id, value, p -> p.writeString(value));
    }

    public static void writeBundle(Parcel parcel, int id, android.os.Bundle value) {
        write(parcel, id, value, p -> p.writeBundle(value));
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        write(parcel, id, value, p -> value.writeToParcel(p, flags));
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value) {
        write(parcel, id, value, p -> p.writeTypedList(value));
    }
}
