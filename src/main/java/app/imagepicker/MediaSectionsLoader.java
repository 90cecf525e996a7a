/*
 * Builds the picker's photo sections from MediaStore as a coroutine body. invokeSuspend queries
 * external images newest first, maps each cursor row to a MediaImage and groups the images by
 * bucket name. It orders the buckets with a TreeMap and makes one MediaSection per bucket with its
 * label, cover URI and count, closing the cursor whether mapping succeeds or throws. An all-photos
 * section is appended last with the first section's cover and the summed count; with no cursor it
 * is the only section, with a null cover and count 0.
 */
package app.imagepicker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.airbnb.epoxy.h1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import callbacks.SwitchLambda;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import comparators.IndexedComparator;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import filters.Filters;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.util.ActionLambda;
import model.MediaImage;
import model.MediaSection;
import ordering.SectionOrder;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;
import ixvelio.app.magiccut.R;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import transforms.IndexedTransform;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSectionsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageQuery this$0;

    public MediaSectionsLoader(ImageQuery imageQuery, Continuation continuation) {
        super(2, continuation);
        this.this$0 = imageQuery;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs it at once; the scope
        // argument is only cast, not used.
        return ((MediaSectionsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaSectionsLoader(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Stays empty when the query returns no cursor, so only the all-photos section is
        // produced.
        Iterable iterable = EmptyList.INSTANCE;
        int i10 = Build.VERSION.SDK_INT;
        ImageQuery imageQuery = this.this$0;
        String[] strArr = ImageQuery.PROJECTION;
        Context context = imageQuery.context;
        Cursor cursorQuery = null;
        // From API 29 the selection also requires a positive _size, which drops rows whose size is
        // zero or unknown; older versions filter on MIME type only.
        if (i10 >= 29) {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uriA = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // getMimeTypeFromExtension returns null for an unknown extension; the fallback keeps
            // the selection argument a non-null String.
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff");
            if (mimeTypeFromExtension == null) {
                mimeTypeFromExtension = "";
            }
            // Sorting by date_added DESC puts each bucket's newest image first, and that image
            // later becomes the section's cover.
            cursorQuery = contentResolver.query(uriA, strArr, "_size > 0 AND mime_type != ?", new String[]{mimeTypeFromExtension}, "date_added DESC", null);
        } else {
            ContentResolver contentResolver2 = context.getContentResolver();
            Uri uriA2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String mimeTypeFromExtension2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff");
            if (mimeTypeFromExtension2 == null) {
                mimeTypeFromExtension2 = "";
            }
            cursorQuery = contentResolver2.query(uriA2, strArr, "mime_type != ?", new String[]{mimeTypeFromExtension2}, "date_added DESC", null);
        }
        if (cursorQuery != null) {
            try {
                ActionLambda actionLambda = new ActionLambda(19, cursorQuery, cursorQuery);
                Sequence cursorSequence = new h1_2(actionLambda, new SwitchLambda(1, actionLambda));
                Sequence sequence = cursorSequence;
                // ConstrainedOnceSequence makes a second iteration throw rather than read the
                // already advanced cursor.
                if (!(cursorSequence instanceof ConstrainedOnceSequence)) {
                    sequence = new ConstrainedOnceSequence(cursorSequence);
                }
                // Each row goes through IndexedTransform with the query. FilteringSequence with
                // sendWhen false then keeps only elements for which Filters.ITEM_FILTER returns
                // false, and toList drains the cursor here, inside the try.
                Iterable iterable2 = (Iterable) SequencesKt.toList(new FilteringSequence(new TransformingSequence(sequence, new IndexedTransform(imageQuery, 20)), false, Filters.ITEM_FILTER));
                // Images are grouped by their bucket name, one section per bucket.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // LinkedHashMap keeps buckets in first-seen order, and each list keeps cursor
                // order, newest first.
                for (Object obj2 : iterable2) {
                    String str = ((MediaImage) obj2).bucketName;
                    Object arrayList = linkedHashMap.get(str);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                        linkedHashMap.put(str, arrayList);
                    }
                    ((List) arrayList).add(obj2);
                }
                // The TreeMap reorders buckets with IndexedComparator over SectionOrder.KEY; keys
                // this comparator treats as equal share one entry.
                TreeMap treeMap = new TreeMap(new IndexedComparator(SectionOrder.KEY, 1));
                treeMap.putAll(linkedHashMap);
                ArrayList arrayList2 = new ArrayList(treeMap.size());
                for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                    String str2 = (String) entry.getKey();
                    Intrinsics.checkNotNullExpressionValue(str2, "<get-key>(...)");
                    CharSequence charSequence = (CharSequence) entry.getKey();
                    // An empty bucket name is shown with the storage label, while str2 keeps the
                    // raw empty key as the section id.
                    if (charSequence.length() == 0) {
                        charSequence = context.getString(R.string.image_picker_section_storage);
                    }
                    Intrinsics.checkNotNullExpressionValue(charSequence, "ifEmpty(...)");
                    String strValueOf = String.valueOf(charSequence);
                    Object value = entry.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
                    // The first, newest image gives the cover. A bucket list is created only
                    // together with its first image, so it is never empty here.
                    MediaImage firstImage = (MediaImage) CollectionsKt.firstOrNull((List) value);
                    arrayList2.add(new MediaSection(str2, strValueOf, firstImage != null ? firstImage.uri : null, ((Collection) entry.getValue()).size()));
                }
                iterable = CollectionsKt.toList(arrayList2);
            } catch (Throwable th) {
                // On failure the cursor is closed with the throwable, which is then rethrown; on
                // success it is closed after the block.
                CloseableKt.closeFinally(cursorQuery, th);
                throw th;
            }
            CloseableKt.closeFinally(cursorQuery, null);
        }
        String string = context.getString(R.string.image_picker_section_all_photos);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The all-photos cover is the first sorted section's cover, or null when there are no
        // sections.
        MediaSection firstSection = (MediaSection) CollectionsKt.firstOrNull((List) iterable);
        Uri uri = firstSection != null ? firstSection.coverUri : null;
        Iterable iterable3 = (Iterable) iterable;
        Iterator it = iterable3.iterator();
        int i11 = 0;
        // Sums section counts; for example, buckets of 3 and 5 images give 8.
        while (it.hasNext()) {
            i11 += ((MediaSection) it.next()).count;
        }
        // Adds an "all photos" section that counts every image of the other sections.
        return CollectionsKt.plus(iterable3, (Collection) CollectionsKt.listOf(new MediaSection("-1000L", string, uri, i11)));
    }
}
