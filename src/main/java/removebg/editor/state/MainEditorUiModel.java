/*
 * Immutable UI state for the cutout editor screen. It holds the editing and mask bitmaps with
 * their file paths, the crop rectangle, the brush mode, the last save result, whether the save
 * popup shows, and rmbgUri. New states come from copy, which takes a bit mask that chooses, for
 * each property, between the old value and a given one. equals and hashCode cover all nine fields
 * in the same order, so models that compare equal hash alike.
 */
package removebg.editor.state;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import ixvelio.app.magiccut.data.SaveImageResult;

import kotlin.jvm.internal.Intrinsics;

public final class MainEditorUiModel {

    public final Bitmap editingBitmap;

    public final Bitmap maskBitmap;

    public final Rect cropRect;

    public final String editingBitmapPath;

    public final String maskBitmapPath;

    public final BrushMode brushMode;

    public final SaveImageResult saveImageResult;

    public final boolean shouldShowSaveImagePopup;

    public final Uri rmbgUri;

    /**
     * Only brushMode is checked and throws when null; every other object field may be null, and
     * shouldShowSaveImagePopup is a plain flag.
     */
    public MainEditorUiModel(
            Bitmap bitmap,
            Bitmap bitmap2,
            Rect rect,
            String str,
            String str2,
            BrushMode brushMode,
            SaveImageResult saveImageResult,
            boolean z,
            Uri uri) {
        Intrinsics.checkNotNullParameter(brushMode, "brushMode");
        this.editingBitmap = bitmap;
        this.maskBitmap = bitmap2;
        this.cropRect = rect;
        this.editingBitmapPath = str;
        this.maskBitmapPath = str2;
        this.brushMode = brushMode;
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = z;
        this.rmbgUri = uri;
    }

    /**
     * Copies the model. A set bit in mask keeps the model's own value for that property; the save
     * result and the popup flag are reset unless their bits are set.
     */
    public static MainEditorUiModel copy(
            MainEditorUiModel model,
            Bitmap editingBitmap,
            Bitmap maskBitmap,
            Rect cropRect,
            String editingBitmapPath,
            String maskBitmapPath,
            BrushMode brushMode,
            Uri rmbgUri,
            int mask) {
        // Bits run 0x1 editingBitmap, 0x2 maskBitmap, 0x4 cropRect, 0x8 editingBitmapPath, 0x10
        // maskBitmapPath, 0x20 brushMode, 0x40 saveImageResult, 0x80 popup flag and 0x100 rmbgUri.
        // For example, mask 0x1DF sets every bit but 0x20, so the copy differs only by taking the
        // brushMode argument.
        Bitmap bitmap = (mask & 1) != 0 ? model.editingBitmap : editingBitmap;
        Bitmap bitmap2 = (mask & 2) != 0 ? model.maskBitmap : maskBitmap;
        Rect rect = (mask & 4) != 0 ? model.cropRect : cropRect;
        String str = (mask & 8) != 0 ? model.editingBitmapPath : editingBitmapPath;
        String str2 = (mask & 0x10) != 0 ? model.maskBitmapPath : maskBitmapPath;
        BrushMode mode;
        if ((mask & 0x20) != 0) {
            mode = model.brushMode;
        } else {
            mode = brushMode;
        }
        // These two have no argument, so a clear bit sets the save result to null and the popup
        // flag to false. Mask 0x3F keeps the first six properties, clears both of these and takes
        // rmbgUri from its argument.
        SaveImageResult saveImageResult = (mask & 0x40) != 0 ? model.saveImageResult : null;
        boolean z = (mask & 0x80) != 0 ? model.shouldShowSaveImagePopup : false;
        Uri uri = (mask & 0x100) != 0 ? model.rmbgUri : rmbgUri;
        // The constructor's brushMode check runs again here, so a copy whose chosen mode is null
        // throws.
        return new MainEditorUiModel(bitmap, bitmap2, rect, str, str2, mode, saveImageResult, z, uri);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainEditorUiModel)) {
            return false;
        }
        MainEditorUiModel mainEditorUiModel = (MainEditorUiModel) obj;
        // Bitmaps and the other objects compare through their own equals, and a null field equals
        // only another null.
        if (!Intrinsics.areEqual(this.editingBitmap, mainEditorUiModel.editingBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maskBitmap, mainEditorUiModel.maskBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cropRect, mainEditorUiModel.cropRect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editingBitmapPath, mainEditorUiModel.editingBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maskBitmapPath, mainEditorUiModel.maskBitmapPath)) {
            return false;
        }
        // The enum is compared by identity.
        if (this.brushMode != mainEditorUiModel.brushMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saveImageResult, mainEditorUiModel.saveImageResult)) {
            return false;
        }
        if (this.shouldShowSaveImagePopup != mainEditorUiModel.shouldShowSaveImagePopup) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rmbgUri, mainEditorUiModel.rmbgUri)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i;
        Bitmap bitmap = this.editingBitmap;
        // Each nullable field adds 0 when null and the boolean adds 1 or 0. The running sum is
        // multiplied by 31 before each next field, following the field order of equals.
        int i2 = 0;
        if (bitmap == null) {
            i = 0;
        } else {
            i = bitmap.hashCode();
        }
        int i3 = i * 31;
        Bitmap bitmap2 = this.maskBitmap;
        int i4 = (i3 + (bitmap2 == null ? 0 : bitmap2.hashCode())) * 31;
        Rect rect = this.cropRect;
        int i5 = (i4 + (rect == null ? 0 : rect.hashCode())) * 31;
        String str = this.editingBitmapPath;
        int i6 = (i5 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.maskBitmapPath;
        int hashCode = (this.brushMode.hashCode() + ((i6 + (str2 == null ? 0 : str2.hashCode())) * 31))
                * 31;
        SaveImageResult saveImageResult = this.saveImageResult;
        int hashCode2 = (hashCode + (saveImageResult == null ? 0 : saveImageResult.hashCode()))
                * 31;
        boolean z = this.shouldShowSaveImagePopup;
        int i7 = z ? 1 : 0;
        int i8 = (hashCode2 + i7) * 31;
        Uri uri = this.rmbgUri;
        if (uri != null) {
            i2 = uri.hashCode();
        }
        return i8 + i2;
    }

    /**
     * Lists every field in declaration order, including the bitmaps' own string forms.
     */
    public final String toString() {
        StringBuilder b = new StringBuilder("MainEditorUiModel(editingBitmap=");
        b.append(this.editingBitmap);
        b.append(", maskBitmap=");
        b.append(this.maskBitmap);
        b.append(", cropRect=");
        b.append(this.cropRect);
        b.append(", editingBitmapPath=");
        b.append(this.editingBitmapPath);
        b.append(", maskBitmapPath=");
        b.append(this.maskBitmapPath);
        b.append(", brushMode=");
        b.append(this.brushMode);
        b.append(", saveImageResult=");
        b.append(this.saveImageResult);
        b.append(", shouldShowSaveImagePopup=");
        b.append(this.shouldShowSaveImagePopup);
        b.append(", rmbgUri=");
        b.append(this.rmbgUri);
        b.append(')');
        return b.toString();
    }
}
