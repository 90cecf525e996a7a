/*
 * Drives Zip64ExtraReader the way a zip reader would: one call for each extra field, with its
 * header id and data size. The caller's size, compressed size and offset are held in shared Ref
 * cells. Any cell holding the 32-bit all-ones marker is replaced by the next little-endian 64-bit
 * value from the extra bytes, in the order size, compressed size, offset. A BooleanRef records
 * that the zip64 field was seen, so that a second one fails, and a zip64 field shorter than the
 * constructor's byte count fails too.
 */
package app.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;

import okio.Buffer;

import org.junit.Test;

import kotlin.jvm.internal.Ref;

// okio's zip reader hands each extra field's header id and size to this reader, over the entry's
// extra bytes, with the sizes that the central directory gave.
public class Zip64ExtraReaderTest {
    /**
     * In the zip64 format, a 32-bit size or offset that is all ones says that the real value is in
     * the zip64 extra field.
     */
    static final long IN_EXTRA = 0xFFFFFFFFL;

    static Ref.LongRef ref(long value) {
        // Kotlin Ref cells let the reader write the new values back into variables that the caller
        // keeps.
        Ref.LongRef ref = new Ref.LongRef();
        ref.element = value;
        return ref;
    }

    @Test
    public void readsTheZip64SizesAndOffset() {
        Buffer extra = new Buffer().writeLongLe(5_000_000_000L).writeLongLe(4_900_000_000L).writeLongLe(6_000_000_000L);
        Ref.LongRef size = ref(IN_EXTRA);
        Ref.LongRef compressedSize = ref(IN_EXTRA);
        Ref.LongRef offset = ref(IN_EXTRA);
        // 24 is 8 bytes for each of the three values marked IN_EXTRA.
        Zip64ExtraReader reader = new Zip64ExtraReader(new Ref.BooleanRef(), 24, size, extra, compressedSize, offset);

        // Header id 1 is the zip64 field. Its 24 bytes give, in order, the size, the compressed
        // size and the offset.
        reader.invoke(1, 24L);
        assertEquals(5_000_000_000L, size.element);
        assertEquals(4_900_000_000L, compressedSize.element);
        assertEquals(6_000_000_000L, offset.element);
    }

    @Test
    public void readsOnlyTheValuesTheHeaderMarksAndRefusesAShortOrRepeatedZip64Field() {
        Ref.LongRef size = ref(IN_EXTRA);
        Ref.LongRef compressedSize = ref(300);
        Ref.LongRef offset = ref(1234);
        // Only the size is marked, so the 8 expected bytes hold just that one value.
        Zip64ExtraReader reader = new Zip64ExtraReader(new Ref.BooleanRef(), 8, size, new Buffer().writeLongLe(7L), compressedSize, offset);
        assertEquals("bad zip: zip64 extra too short",
                assertThrows(IOException.class, () -> new Zip64ExtraReader(new Ref.BooleanRef(), 8, size,
                        new Buffer(), ref(0), ref(0)).invoke(1, 4L)).getMessage());

        // Other header ids are skipped.
        reader.invoke(0x5455, 13L);
        // Reading the one marked value uses the buffer's single long, 7.
        reader.invoke(1, 8L);
        assertEquals(7L, size.element);
        // What the header holds in 32 bits stays.
        assertEquals(300L, compressedSize.element);
        assertEquals(1234L, offset.element);
        // The same reader has already taken a zip64 field, so its BooleanRef makes the second one
        // fail.
        assertEquals("bad zip: zip64 extra repeated",
                assertThrows(IOException.class, () -> reader.invoke(1, 8L)).getMessage());
    }
}
