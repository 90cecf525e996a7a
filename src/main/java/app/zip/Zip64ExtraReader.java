package app.zip;

import dh.n_2;

import java.io.IOException;

import rh.l_2;
import rh.t_2;
import rh.w_2;

import zi.h_2;
import zi.y_2;

/**
 * Parses one entry of a zip extra field, given its header id and data length, and fills the ZIP64
 * sizes and offset that the regular header marked as stored here. Only the first ZIP64 entry per
 * header is accepted.
 */
public final class Zip64ExtraReader extends l_2 implements qh.e_2 {
    public final t_2 seen;
    public final long extraLength;
    public final w_2 size;
    public final h_2 source;
    public final w_2 compressedSize;
    public final w_2 offset;

    public Zip64ExtraReader(t_2 seen, long extraLength, w_2 size, y_2 source, w_2 compressedSize, w_2 offset) {
        super(2);
        this.seen = seen;
        this.extraLength = extraLength;
        this.size = size;
        this.source = source;
        this.compressedSize = compressedSize;
        this.offset = offset;
    }

    @Override
    public final Object D(Object headerId, Object dataSize) {
        try {
            int intValue = ((Number) headerId).intValue();
            long longValue = ((Number) dataSize).longValue();
            // Header id 1 is the ZIP64 extended information field; all other ids are ignored.
            if (intValue == 1) {
                t_2 seenFlag = this.seen;
                if (seenFlag.c) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }
                seenFlag.c = true;
                // The entry must be at least extraLength bytes, or the reads below would run past
                // it.
                if (longValue < this.extraLength) {
                    throw new IOException("bad zip: zip64 extra too short");
                }
                // 4294967295 (0xFFFFFFFF) in the regular header means the value is stored in this extra field
                w_2 sizeRef = this.size;
                // Values are read in the field's fixed order: size, compressed size, then offset.
                long sizeValue = sizeRef.c;
                if (sizeValue == 4294967295L) {
                    sizeValue = this.source.x0();
                }
                sizeRef.c = sizeValue;
                w_2 compressedSizeRef = this.compressedSize;
                long compressedValue = compressedSizeRef.c;
                if (compressedValue == 4294967295L) {
                    compressedValue = this.source.x0();
                }
                compressedSizeRef.c = compressedValue;
                w_2 offsetRef = this.offset;
                long offsetValue = offsetRef.c;
                if (offsetValue == 4294967295L) {
                    offsetValue = this.source.x0();
                }
                offsetRef.c = offsetValue;
            }
            return n_2.a;
        } catch (Throwable thrown) {
            // Lets the checked IOException escape through a method that cannot declare it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from a method that cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
