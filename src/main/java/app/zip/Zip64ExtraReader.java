/*
 * Parses the Zip64 extended-information extra field of a ZIP entry and is invoked once per
 * extra-field record with its header ID and data size. It shares state with its caller through Ref
 * holders. These are a flag recording that a Zip64 record was seen, plus the size, compressed size
 * and offset from the regular header, which it replaces with 64-bit values read from the source.
 * Records with other header IDs are ignored here.
 */
package app.zip;

import kotlin.Unit;

import java.io.IOException;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import okio.BufferedSource;

public final class Zip64ExtraReader extends Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set on the first Zip64 record, so a second one for the same entry throws IOException.
     */
    public final Ref.BooleanRef seen;
    /**
     * Minimum data size a Zip64 record must declare; a smaller one throws IOException before any
     * bytes are read.
     */
    public final long extraLength;
    public final Ref.LongRef size;
    public final BufferedSource source;
    public final Ref.LongRef compressedSize;
    public final Ref.LongRef offset;

    public Zip64ExtraReader(Ref.BooleanRef seen, long extraLength, Ref.LongRef size, BufferedSource source, Ref.LongRef compressedSize, Ref.LongRef offset) {
        super(2);
        this.seen = seen;
        this.extraLength = extraLength;
        this.size = size;
        this.source = source;
        this.compressedSize = compressedSize;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object headerId, Object dataSize) {
        try {
            int intValue = ((Number) headerId).intValue();
            long longValue = ((Number) dataSize).longValue();
            // Header ID 1 is the Zip64 extended-information record; for any other ID, nothing is
            // read from the source here.
            if (intValue == 1) {
                Ref.BooleanRef seenFlag = this.seen;
                if (seenFlag.element) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }
                seenFlag.element = true;
                if (longValue < this.extraLength) {
                    throw new IOException("bad zip: zip64 extra too short");
                }
                // 4294967295 (0xFFFFFFFF) in the regular header means the value is stored in this extra field
                Ref.LongRef sizeRef = this.size;
                // The three values are checked in a fixed order, size, then compressed size, then
                // offset, because the record stores only the replaced ones, back to back. For
                // example, if size and offset hold the sentinel but compressed size does not, two
                // little-endian longs are read: the first becomes size and the second becomes
                // offset.
                long sizeValue = sizeRef.element;
                if (sizeValue == 4294967295L) {
                    sizeValue = this.source.readLongLe();
                }
                sizeRef.element = sizeValue;
                Ref.LongRef compressedSizeRef = this.compressedSize;
                long compressedValue = compressedSizeRef.element;
                if (compressedValue == 4294967295L) {
                    compressedValue = this.source.readLongLe();
                }
                compressedSizeRef.element = compressedValue;
                Ref.LongRef offsetRef = this.offset;
                long offsetValue = offsetRef.element;
                if (offsetValue == 4294967295L) {
                    offsetValue = this.source.readLongLe();
                }
                offsetRef.element = offsetValue;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from a method that cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked at run time, so the original throwable
        // propagates as is. The method never returns normally, and its return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
