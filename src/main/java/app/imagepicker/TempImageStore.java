/*
 * Writes and prepares image files in the app's private images directory. getImagesDir creates that
 * directory on demand and serves both saving and clearTempFiles. saveTempBitmap names each file
 * with a temp_ prefix and a millisecond timestamp, and clearTempFiles deletes every entry starting
 * with that prefix. resizeToFile opens a content URI three times, for EXIF orientation, bounds and
 * full pixels, to write a scaled, upright JPEG. getImageSize reads bounds only, and
 * createContentValues builds MediaStore metadata for a format.
 */
package app.imagepicker;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.Dispatchers;
import base.Dimensions;
import kotlin.io.FilesKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import logging.Logger;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

public final class TempImageStore {

    public final Context context;

    public TempImageStore(Application application) {
        this.context = application;
    }

    /**
     * PNG maps to image/png and every other format to image/jpeg. date_added is in seconds and
     * datetaken in milliseconds; a clock of 5,000 ms gives 5 and 5,000.
     */
    public static ContentValues createContentValues(Bitmap.CompressFormat compressFormat) {
        String mimeType = compressFormat == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg";
        ContentValues contentValues = new ContentValues();
        contentValues.put("mime_type", mimeType);
        contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
        contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        return contentValues;
    }

    /**
     * Uses an empty suffix, giving names like temp_<millis>_.jpg.
     */
    public static Uri saveTempBitmapDefault(TempImageStore tempImageStore, Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        return tempImageStore.saveTempBitmap(bitmap, "", compressFormat);
    }

    /**
     * Runs PathTask for the path on the IO dispatcher and suspends the caller until it finishes.
     */
    public static Object runPathTask(String str, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new PathTask(str, null), continuation);
    }

    public static Uri saveBitmap(Bitmap bitmap, String str, Bitmap.CompressFormat compressFormat) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(str, "filePath");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        try {
            // The stream truncates any existing file at the path; quality 90 applies to lossy
            // formats and is ignored for PNG.
            FileOutputStream fileOutputStream = new FileOutputStream(str);
            try {
                bitmap.compress(compressFormat, 90, fileOutputStream);
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            // The Uri is the plain path without a scheme. Any IOException, including failure to
            // open the file, yields null after a stack trace.
            Uri uriParse = Uri.parse(str);
            Intrinsics.checkNotNullExpressionValue(uriParse, "parse(this)");
            return uriParse;
        } catch (IOException e11) {
            e11.printStackTrace();
            return null;
        }
    }

    public static boolean resizeToFile(TempImageStore tempImageStore, Uri uri, int i10, File file) throws IOException {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        Context context = tempImageStore.context;
        // This first stream is kept for the full decode at the end. EXIF and bounds get their own
        // streams because each read consumes its stream, and a URI that can't be opened returns
        // false.
        try (InputStream inputStreamOpenInputStream = context.getContentResolver().openInputStream(uri)) {
            boolean z10 = false;
            if (inputStreamOpenInputStream != null) {
                int rotation = 0;
                try (InputStream inputStreamOpenInputStream2 = context.getContentResolver().openInputStream(uri)) {
                    if (inputStreamOpenInputStream2 != null) {
                        int iA = new ExifInterface(inputStreamOpenInputStream2).getAttributeInt("Orientation", 0);
                        // Maps EXIF orientation 3, 6 and 8 to 180, 90 and 270 degrees; any other
                        // value means no rotation.
                        rotation = iA != 3 ? iA != 6 ? iA != 8 ? 0 : 270 : 90 : 180;
                    }
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                try (InputStream boundsStream = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(boundsStream, null, options);
                }
                int i11 = options.outWidth;
                int i12 = options.outHeight;
                // The aspect ratio sets the target size. With a limit of 1024, 4000x3000 gives
                // 1024x768, 3000x4000 gives 768x1024 and 800x600 stays 800x600. Square images take
                // the else branch.
                float f10 = (float) i11 / i12;
                // The longer side is limited to i10, but never upscaled beyond the source size.
                int targetHeight;
                if (f10 > 1.0f) {
                    if (i10 > i11) {
                        i10 = i11;
                    }
                    targetHeight = (int) (i10 / f10);
                } else {
                    if (i10 > i12) {
                        i10 = i12;
                    }
                    targetHeight = i10;
                    i10 = (int) (i10 * f10);
                }
                // Decodes the full image from the first stream, which nothing has read yet.
                Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(inputStreamOpenInputStream);
                if (bitmapDecodeStream != null) {
                    bitmapDecodeStream = Bitmap.createScaledBitmap(bitmapDecodeStream, i10, targetHeight, true);
                    Intrinsics.checkNotNullExpressionValue(bitmapDecodeStream, "createScaledBitmap(this, width, height, filter)");
                }
                if (rotation != 0 && bitmapDecodeStream != null) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // The rotation covers the whole scaled bitmap, and 90 or 270 degrees swaps its
                    // sides, turning 1024x768 into 768x1024.
                    bitmapDecodeStream = Bitmap.createBitmap(bitmapDecodeStream, 0, 0, i10, targetHeight, matrix, true);
                }
                // Holds the file extension derived from the URI's MIME type; image/png gives png,
                // and an unknown type gives null.
                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
                // Transparent PNGs are flattened onto white before being written in a format without alpha.
                if (Intrinsics.areEqual(mimeTypeFromExtension, "png")) {
                    // compressFormat is fixed to JPEG in this method, so the test reduces to
                    // whether the decoded bitmap has alpha.
                    if (AppUtils.isTrue(bitmapDecodeStream != null ? Boolean.valueOf(bitmapDecodeStream.hasAlpha()) : null) && compressFormat != Bitmap.CompressFormat.PNG && bitmapDecodeStream != null) {
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeStream.getWidth(), bitmapDecodeStream.getHeight(), Bitmap.Config.ARGB_8888);
                        bitmapCreateBitmap.eraseColor(-1);
                        new Canvas(bitmapCreateBitmap).drawBitmap(bitmapDecodeStream, 0.0f, 0.0f, null);
                        bitmapDecodeStream = bitmapCreateBitmap;
                    }
                }
                // The output file is opened only when a bitmap exists, and try-with-resources
                // accepts the null resource. Quality is 80, and the result is true only when
                // compress reports success.
                try (FileOutputStream outputStream = bitmapDecodeStream != null ? new FileOutputStream(file) : null) {
                    if (AppUtils.isTrue(bitmapDecodeStream != null ? Boolean.valueOf(bitmapDecodeStream.compress(compressFormat, 80, outputStream)) : null)) {
                        z10 = true;
                    }
                }
                if (bitmapDecodeStream != null) {
                    bitmapDecodeStream.recycle();
                }
                return z10;
            }
            return false;
        }
    }

    /**
     * The temp_ prefix match is case-sensitive, and matching directories are deleted recursively;
     * other entries are kept.
     */
    public final void clearTempFiles() {
        File[] fileArrListFiles = new File(getImagesDir()).listFiles();
        Intrinsics.checkNotNullExpressionValue(fileArrListFiles, "listFiles(...)");
        ArrayList arrayList = new ArrayList();
        for (File file : fileArrListFiles) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            if (StringsKt.startsWith(name, "temp_", false)) {
                arrayList.add(file);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            File file2 = (File) it.next();
            Intrinsics.checkNotNull(file2);
            FilesKt.deleteRecursively(file2);
        }
    }

    /**
     * Returns null for a null URI, an unopenable stream or any logged exception. Undecodable data
     * leaves outWidth and outHeight at -1, giving Dimensions(-1, -1).
     */
    public final Dimensions getImageSize(Uri uri) {
        Dimensions dimensions = null;
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream inputStream = this.context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;
            dimensions = new Dimensions(outWidth, outHeight);
        } catch (Exception e10) {
            Logger.tree.error(e10);
        }
        return dimensions;
    }

    /**
     * The trailing slash lets callers append file names directly; mkdir creates only this last
     * level under the existing files directory.
     */
    public final String getImagesDir() {
        String imagesDir = this.context.getFilesDir().getAbsolutePath() + "/images/";
        File file = new File(imagesDir);
        if (!file.exists()) {
            file.mkdir();
        }
        return imagesDir;
    }

    public final Uri saveTempBitmap(Bitmap bitmap, String str, Bitmap.CompressFormat compressFormat) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(str, "fileNameSuffix");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        // The file name is temp_, the current millis, an underscore and the suffix, then .png for
        // PNG or .jpg for any other format, as in temp_<millis>_crop.png.
        return saveBitmap(bitmap, getImagesDir() + ("temp_" + System.currentTimeMillis() + "_" + str + (compressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg")), compressFormat);
    }
}
