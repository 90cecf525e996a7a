/*
 * Snapshot of editor state held in the EditorHistory undo and redo stacks: the brush-action undo
 * and redo stacks, the paths of the editing and mask bitmaps, and an optional crop rectangle.
 * Equality and hashing are by value over all five fields, so two separate snapshots with equal
 * contents compare equal.
 */
package removebg.editor.state;

import android.graphics.Rect;

import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

public final class EditorParams {

    public final Stack undoBrushActionStack;

    public final Stack redoBrushActionStack;

    public final String editingBitmapPath;

    public final String maskBitmapPath;

    public final Rect cropRect;

    /**
     * Stores each argument as given, the stacks by reference, and checks none of them; hashCode
     * below handles a null cropRect.
     */
    public EditorParams(
            Stack undoBrushActionStack,
            Stack redoBrushActionStack,
            String editingBitmapPath,
            String maskBitmapPath,
            Rect rect) {
        this.undoBrushActionStack = undoBrushActionStack;
        this.redoBrushActionStack = redoBrushActionStack;
        this.editingBitmapPath = editingBitmapPath;
        this.maskBitmapPath = maskBitmapPath;
        this.cropRect = rect;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorParams)) {
            return false;
        }
        EditorParams editorParams = (EditorParams) obj;
        // Stacks are compared with equals, which for Stack compares elements in order, so the
        // BrushAction values inside decide the result.
        if (!Intrinsics.areEqual(this.undoBrushActionStack, editorParams.undoBrushActionStack)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redoBrushActionStack, editorParams.redoBrushActionStack)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editingBitmapPath, editorParams.editingBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maskBitmapPath, editorParams.maskBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cropRect, editorParams.cropRect)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the undo and redo stack hashes with factor 31, then folds in the editing path
        // and the mask path through hashing.HashCodes.hashString, each with 31.
        int e =
                hashing.HashCodes.hashString(
                        this.maskBitmapPath,
                        hashing.HashCodes.hashString(
                                this.editingBitmapPath,
                                (this.redoBrushActionStack.hashCode()
                                                + (this.undoBrushActionStack.hashCode() * 31))
                                        * 31,
                                31),
                        31);
        Rect rect = this.cropRect;
        // A null cropRect adds 0, so snapshots without a crop still hash.
        return e + (rect == null ? 0 : rect.hashCode());
    }

    public final String toString() {
        // The printed form starts with Params, not with the class name.
        StringBuilder b = new StringBuilder("Params(undoBrushActionStack=");
        b.append(this.undoBrushActionStack);
        b.append(", redoBrushActionStack=");
        b.append(this.redoBrushActionStack);
        b.append(", editingBitmapPath=");
        b.append(this.editingBitmapPath);
        b.append(", maskBitmapPath=");
        b.append(this.maskBitmapPath);
        b.append(", cropRect=");
        b.append(this.cropRect);
        b.append(')');
        return b.toString();
    }
}
