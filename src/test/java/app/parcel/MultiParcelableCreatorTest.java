/*
 * Checks MultiParcelableCreator, which builds a different Parcelable type for each kind from 0 to
 * 29. Every kind gets a sample that is written with writeParcelable, read back, and compared by
 * class and bytes, and newArray must make arrays of that class. A second test hands kind 26 a
 * SafeParcel record with an unknown field and missing ones, then checks the reader stops at the
 * record's end.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;
import androidx.paging.compose.PagingPlaceholderKey;

import codes.Codes;

import coil.memory.MemoryCache;

import com.canhub.cropper.CropImageOptions;
import com.facebook.FacebookRequestError;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.api.Scope;

import crop.AspectRatioMode;
import crop.CropShape;
import crop.Guidelines;
import crop.ScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import safeparcel.SafeParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class MultiParcelableCreatorTest {
    /** Kinds whose type the creator builds from the Parcel itself. */
    static final int[] FROM_PARCEL = {0, 1, 2, 3, 4, 5, 6, 8, 10, 11, 13, 15, 17, 18, 19, 20, 22, 23, 24, 25};

    /**
     * One sample per kind, at the index equal to its kind: FROM_PARCEL kinds are read by the
     * creator from a Parcel holding a one-entry Bundle, the others come from public constructors.
     */
    static Parcelable[] samples() {
        Parcelable[] samples = new Parcelable[30];
        Bundle values = new Bundle();
        values.putString("owner", "magiccut");
        for (int kind : FROM_PARCEL) {
            Parcel written = Parcel.obtain();
            written.writeBundle(values);
            // Rewound to the start so the creator reads from where the Bundle was written.
            written.setDataPosition(0);
            samples[kind] = (Parcelable) new MultiParcelableCreator(kind).createFromParcel(written);
        }
        samples[7] = new SpliceNullCommand();
        samples[9] = new TimeSignalCommand(90000L, 1000000L);
        samples[12] = new PagingPlaceholderKey(3);
        samples[14] = new MemoryCache.Key("image", Map.of("size", "100"));
        // Mostly non-default values, so a field lost or shifted in the round trip changes the
        // bytes compared later.
        samples[16] = new CropImageOptions(true, false, Guidelines.OVAL, CropShape.RECTANGLE, 1f, 2f, 3f, ScaleType.ON,
                AspectRatioMode.CENTER, true, false, true, 4, false, true, false, 5, 0.5f, true, 6, 7, 1.5f, 8, 2.5f,
                3.5f, 4.5f, 9, 10, 5.5f, 11, 12, 13, 14, 15, 16, 17, 18, "Crop", 19, null, Uri.parse("file:///out.jpg"),
                Bitmap.CompressFormat.PNG, 90, 100, 200, Codes.RESIZE_FIT, true, new Rect(1, 2, 3, 4), 20, false, true,
                false, 21, true, false, "Done", 22, true, false, "title", List.of("a", "b"), 6.5f, 23, "label", 24,
                25, null, 26, null);
        samples[21] = new FacebookRequestError(400, 190, 460, "OAuthException", "expired", "Title", "Message", null, null, false);
        // The same extension object also goes into the sign-in options' map below, under key 7.
        GoogleSignInOptionsExtensionParcelable extension = new GoogleSignInOptionsExtensionParcelable(1, 7, values);
        samples[26] = extension;
        // One scope list shared by the account and the options.
        ArrayList<Scope> scopes = new ArrayList<>(List.of(new Scope("email")));
        samples[27] = new GoogleSignInAccount(3, "id", "token", "ann@localhost", "Ann", Uri.parse("file:///ann.png"),
                "code", 100L, "obfuscated", scopes, "Ann", "Lee");
        samples[28] = new GoogleSignInOptions(3, scopes, new Account("ann@localhost", "com.google"), true, false, true,
                "client", "localhost", new HashMap<>(Map.of(7, extension)), "session");
        samples[29] = new CloudMessage(new Intent("com.google.android.c2dm.intent.RECEIVE"));
        return samples;
    }

    /**
     * Marshalls exactly what writeToParcel emits, so two values are compared by their written
     * bytes rather than by equals.
     */
    static byte[] written(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Test
    public void eachKindReadsBackWhatItsTypeWritesAndMakesArraysOfIt() {
        Parcelable[] samples = samples();
        for (int kind = 0; kind < samples.length; kind++) {
            Parcelable sample = samples[kind];
            // Android finds each type's CREATOR, which is this creator with the type's kind.
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(sample, 0);
            parcel.setDataPosition(0);
            // The test's class loader resolves the class name written with the value.
            Parcelable back = parcel.readParcelable(getClass().getClassLoader());
            assertEquals("kind " + kind, sample.getClass(), back.getClass());
            // Equal bytes show every written field survived the trip.
            assertArrayEquals("kind " + kind, written(sample), written(back));
            // newArray(2) must yield an array whose element type is the sample's exact class.
            assertEquals("kind " + kind, sample.getClass(), new MultiParcelableCreator(kind).newArray(2).getClass().getComponentType());
        }
    }

    @Test
    public void safeParcelFieldsSkipUnknownIdsAndKeepDefaultsForMissingOnes() {
        Parcel parcel = Parcel.obtain();
        // Hand-built SafeParcel record: a header begun here and finished after two fields.
        int start = SafeParcelWriter.begin(parcel);
        SafeParcelWriter.writeInt(parcel, 2, 5);
        // Field 9 is not one kind 26 knows, so the reader has to skip it by its recorded length.
        SafeParcelWriter.writeString(parcel, 9, "unknown");
        SafeParcelWriter.finish(parcel, start);
        // A value after the record, to show where the reader stops.
        parcel.writeInt(42);
        parcel.setDataPosition(0);

        GoogleSignInOptionsExtensionParcelable extension =
                (GoogleSignInOptionsExtensionParcelable) new MultiParcelableCreator(26).createFromParcel(parcel);
        // Only fields 2 and 9 were written, so versionCode keeps its default 0 and bundle stays
        // null.
        assertEquals(0, extension.versionCode);
        assertEquals(5, extension.d);
        assertNull(extension.bundle);
        // Reading 42 next shows the record was consumed exactly to its end.
        assertEquals(42, parcel.readInt());
    }
}
