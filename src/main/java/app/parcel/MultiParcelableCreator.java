/*
 * Rebuilds objects from Parcel data for one of thirty types, using the integer fixed at
 * construction to choose which type every call handles. newArray and createFromParcel share the
 * same numbering, so one instance only ever yields arrays and instances of a single type, and any
 * value outside 0 to 28 falls through to the default branch, which builds CloudMessage. Most
 * branches hand the parcel to the target type's own constructor. Others read primitive fields
 * inline, in a fixed order that must match how the type wrote them. Cases 26 to 28 and the default
 * decode a header-delimited layout: a header giving the end position, then tagged fields read
 * until that position is reached, then finishHeader.
 */
package app.parcel;

import android.accounts.Account;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.media3.extractor.metadata.id3.PrivFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.metadata.id3.UrlLinkFrame;
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata;
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;
import androidx.media3.extractor.metadata.vorbis.VorbisComment;
import androidx.navigation.NavBackStackEntryState;
import androidx.paging.compose.PagingPlaceholderKey;
import androidx.versionedparcelable.ParcelImpl;

import coil.memory.MemoryCache;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageOptions;
import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.AuthenticationTokenClaims;
import com.facebook.AuthenticationTokenHeader;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.api.Scope;

import codes.Codes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import crop.AspectRatioMode;
import crop.CropShape;
import crop.Guidelines;
import crop.ScaleType;

import safeparcel.SafeParcelReader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable.Creator shared by several types; {@code kind} selects which one is created.
 */
public final class MultiParcelableCreator implements Parcelable.Creator {
    /**
     * Selector shared by both factory methods; it is final, so one instance never switches types,
     * and negative or too-large values all land in the default CloudMessage branch.
     */
    public final int kind;

    /**
     * No range check is done here, so an unknown kind is not rejected at construction but silently
     * produces CloudMessage arrays and instances later.
     */
    public MultiParcelableCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns an array of the concrete type rather than Object[], so callers can cast the result
     * to, for example, PrivFrame[]; a negative size throws NegativeArraySizeException. Case
     * numbers here must stay in step with createFromParcel, or arrays and elements of different
     * types would be paired.
     */
    @Override
    public final Object[] newArray(int size) {
        switch(this.kind) {
            case 0:
                return new PrivFrame[size];
            case 1:
                return new TextInformationFrame[size];
            case 2:
                return new UrlLinkFrame[size];
            case 3:
                return new MotionPhotoMetadata[size];
            case 4:
                return new SmtaMetadataEntry[size];
            case 5:
                return new PrivateCommand[size];
            case 6:
                return new SpliceInsertCommand[size];
            case 7:
                return new SpliceNullCommand[size];
            case 8:
                return new SpliceScheduleCommand[size];
            case 9:
                return new TimeSignalCommand[size];
            case 10:
                return new VorbisComment[size];
            case 11:
                return new NavBackStackEntryState[size];
            case 12:
                return new PagingPlaceholderKey[size];
            case 13:
                return new ParcelImpl[size];
            case 14:
                return new MemoryCache.Key[size];
            case 15:
                return new CropImage.ActivityResult[size];
            case 16:
                return new CropImageOptions[size];
            case 17:
                return new AccessToken[size];
            case 18:
                return new AuthenticationToken[size];
            case 19:
                return new AuthenticationTokenClaims[size];
            case 20:
                return new AuthenticationTokenHeader[size];
            case 21:
                return new FacebookRequestError[size];
            case 22:
                return new GraphRequest.ParcelableResourceWithMimeType[size];
            case 23:
                return new Profile[size];
            case 24:
                return new WrappedParcelable[size];
            case 25:
                return new FlexboxLayout.LayoutParams[size];
            case 26:
                return new GoogleSignInOptionsExtensionParcelable[size];
            case 27:
                return new GoogleSignInAccount[size];
            case 28:
                return new GoogleSignInOptions[size];
            default:
                return new CloudMessage[size];
        }
    }

    /**
     * Reads starting at the parcel's current position, and each branch must consume exactly the
     * bytes its type wrote, because anything read after this object starts where this branch
     * stops.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch(this.kind) {
            case 0:
                return new PrivFrame(parcel);
            case 1:
                return new TextInformationFrame(parcel);
            case 2:
                return new UrlLinkFrame(parcel);
            case 3:
                return new MotionPhotoMetadata(parcel);
            case 4:
                return new SmtaMetadataEntry(parcel);
            case 5:
                return new PrivateCommand(parcel);
            case 6:
                return new SpliceInsertCommand(parcel);
            // The null command carries no data, so the parcel is not read and its position does
            // not move.
            case 7:
                return new SpliceNullCommand();
            case 8:
                return new SpliceScheduleCommand(parcel);
            case 9:
                // Java evaluates the two readLong calls left to right, so the first long written
                // becomes the first constructor argument.
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 10:
                return new VorbisComment(parcel);
            case 11:
                // The Kotlin parameter check throws at once if parcel is null, before the
                // constructor is reached.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                return new NavBackStackEntryState(parcel);
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The whole key is rebuilt from a single int.
                return new PagingPlaceholderKey(parcel.readInt());
            case 13:
                return new ParcelImpl(parcel);
            // Layout is the key string, a pair count, then that many name and value strings; for
            // example a count of 2 followed by a, 1, b, 2 yields extras {a=1, b=2} in that order.
            // A count of 0 gives an empty map, a negative count makes the LinkedHashMap
            // constructor throw IllegalArgumentException, and a repeated name keeps its first
            // position but its last value.
            case 14: {
                String key = parcel.readString();
                // A null string in the parcel makes this check throw, so a key is never built with
                // a null string, and the same holds for each name and value below.
                Intrinsics.checkNotNull(key);
                int count = parcel.readInt();
                Map extras = (Map)(new LinkedHashMap(count));

                for(int i = 0; i < count; ++i) {
                    String name = parcel.readString();
                    Intrinsics.checkNotNull(name);
                    String value = parcel.readString();
                    Intrinsics.checkNotNull(value);
                    extras.put(name, value);
                }

                return new MemoryCache.Key(key, extras);
            }
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "in");
                return new CropImage.ActivityResult(parcel);
            case 16:
                // Booleans travel as ints with any nonzero value meaning true, and enums travel as
                // their names, so an unknown or null name makes valueOf throw. Each nullable
                // Integer is preceded by a presence int: 1 then 42 yields 42, while a single 0
                // yields null and consumes only that one int. A new field must be read at exactly
                // the position the writer puts it, or every later read shifts.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Arguments are evaluated left to right, so the reads follow the written order.
                return new CropImageOptions(parcel.readInt() != 0, parcel.readInt() != 0,
                        Guidelines.valueOf(parcel.readString()), CropShape.valueOf(parcel.readString()),
                        parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                        ScaleType.valueOf(parcel.readString()), AspectRatioMode.valueOf(parcel.readString()),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(),
                        parcel.readFloat(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt(),
                        parcel.readFloat(), parcel.readInt(), parcel.readFloat(), parcel.readFloat(),
                        parcel.readFloat(), parcel.readInt(), parcel.readInt(), parcel.readFloat(),
                        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), parcel.readInt(),
                        parcel.readInt() == 0 ? null : parcel.readInt(), (Uri)parcel.readParcelable(CropImageOptions.class.getClassLoader()),
                        Bitmap.CompressFormat.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt(), parcel.readInt(), Codes.code(parcel.readString()),
                        parcel.readInt() != 0, (Rect)parcel.readParcelable(CropImageOptions.class.getClassLoader()), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel), parcel.readInt(),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.createStringArrayList(), parcel.readFloat(), parcel.readInt(), parcel.readString(), parcel.readInt(),
                        parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readInt() == 0 ? null : parcel.readInt(),
                        parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readInt() == 0 ? null : parcel.readInt());
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "source");
                // The Facebook token and profile types below read their own fields; only the null
                // check on source happens here.
                return new AccessToken(parcel);
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new AuthenticationToken(parcel);
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new AuthenticationTokenClaims(parcel);
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new AuthenticationTokenHeader(parcel);
            case 21: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Object companion = FacebookRequestError.l;
                // Three ints and then four strings are read in written order; the last three
                // arguments are fixed at null, null and false, so those values are never restored
                // from the parcel.
                return new FacebookRequestError(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), null, null, false);
            }
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new GraphRequest.ParcelableResourceWithMimeType(parcel);
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new Profile(parcel);
            case 24:
                // These two types parse the parcel in their own constructors.
                return new WrappedParcelable(parcel);
            case 25:
                return new FlexboxLayout.LayoutParams(parcel);
            // Fields 1 and 2 are ints and field 3 is a Bundle; any field missing from the parcel
            // keeps its default of 0, 0 or null.
            case 26: {
                // The returned value is the parcel position where this object's data ends, which
                // bounds the loop below.
                int end = SafeParcelReader.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                Bundle bundle = null;

                // Each branch reads or skips one whole field and so advances the position, which
                // is what ends the loop; fields may arrive in any order, and a repeated id
                // overwrites the earlier value.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The field id is the low 16 bits of the header.
                    char fieldId = (char)header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                // The header carries the field size, so ids this code does not
                                // know are passed over instead of breaking the parse, letting
                                // writers add fields.
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                bundle = SafeParcelReader.createBundle(parcel, header);
                            }
                        } else {
                            field2 = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    }
                }

                // The object is closed at the end position taken from the header before the
                // constructor runs.
                SafeParcelReader.finishHeader(parcel, end);
                return new GoogleSignInOptionsExtensionParcelable(field1, field2, bundle);
            }
            // Ids 1 to 12 map to one int, one Uri, one long, one Scope list and eight strings;
            // absent strings, the Uri and the list stay null and the long stays 0.
            case 27: {
                int end = SafeParcelReader.readHeader(parcel);
                long field8 = 0L;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                String field9 = null;
                ArrayList scopes = null;
                String field11 = null;
                String field12 = null;
                int field1 = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only the low 16 bits choose the branch, the same id rule as the previous
                    // case.
                    switch((char)header) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            // The Uri is rebuilt through its own CREATOR inside the bounds of this
                            // field.
                            uri = (Uri)SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            field8 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            field9 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            // Each element of the list is rebuilt by Scope.CREATOR.
                            scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            field12 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            // Unknown ids are skipped by their encoded size, as in the previous
                            // case.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.finishHeader(parcel, end);
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
            }
            // Ids 1 to 10 cover an int, a Scope list, an Account, three booleans, three strings
            // and a list of extension parcels; absent booleans default to false and absent objects
            // to null.
            case 28: {
                int end = SafeParcelReader.readHeader(parcel);
                ArrayList scopes = null;
                Account account = null;
                String field7 = null;
                String field8 = null;
                String field10 = null;
                ArrayList extensions = null;
                int field1 = 0;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account)SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            field4 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            field5 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            field6 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            field8 = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            // Each extension is decoded by its type's CREATOR, which uses the case
                            // 26 branch above when that CREATOR is an instance of this class with
                            // kind 26.
                            extensions = SafeParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case 10:
                            field10 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.finishHeader(parcel, end);
                Object creator = GoogleSignInOptions.CREATOR;
                // The extension list is turned into a map keyed by each element's d field, so a
                // missing list gives an empty map rather than null, and two extensions with equal
                // d leave only the later one.
                HashMap extensionMap = new HashMap();
                if (extensions != null) {
                    for (GoogleSignInOptionsExtensionParcelable extension : (ArrayList<GoogleSignInOptionsExtensionParcelable>)extensions) {
                        extensionMap.put(extension.d, extension);
                    }
                }

                return new GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, extensionMap, field10);
            }
            // Only field 1, an Intent, is read; if it is absent the CloudMessage receives a null
            // Intent.
            default: {
                int end = SafeParcelReader.readHeader(parcel);
                Intent intent = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Any other id is skipped by its size and the loop goes on, so a repeated
                    // field 1 leaves the last Intent read.
                    if ((char)header != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    intent = (Intent)SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                }

                // Closed at the header's end position, as in the other header-delimited branches.
                SafeParcelReader.finishHeader(parcel, end);
                return new CloudMessage(intent);
            }
        }
    }
}
