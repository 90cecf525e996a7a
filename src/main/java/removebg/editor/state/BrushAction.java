/*
 * Immutable record of one brush operation: the mode it was drawn in, its list of paths and the
 * stroke size, with value equality, a matching hash and a readable string form.
 */
package removebg.editor.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrushAction {

    public final BrushMode brushMode;

    public final List paths;

    public final float brushSize;

    /**
     * Only brushMode is checked and throws when null; the path list is stored by reference as
     * given.
     */
    public BrushAction(BrushMode brushMode, ArrayList arrayList, float f) {
        Intrinsics.checkNotNullParameter(brushMode, "brushMode");
        this.brushMode = brushMode;
        this.paths = arrayList;
        this.brushSize = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushAction)) {
            return false;
        }
        BrushAction brushAction = (BrushAction) obj;
        if (this.brushMode != brushAction.brushMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paths, brushAction.paths)) {
            return false;
        }
        // Float.compare makes NaN equal itself and tells 0.0 from -0.0, which matches
        // Float.hashCode below.
        return Float.compare(this.brushSize, brushAction.brushSize) == 0;
    }

    public final int hashCode() {
        // Combines mode, paths and size in that order with factor 31, so actions that are equal by
        // equals hash alike.
        return Float.hashCode(this.brushSize) + ((this.paths.hashCode() + (this.brushMode.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder b = new StringBuilder("BrushAction(brushMode=");
        b.append(this.brushMode);
        b.append(", paths=");
        b.append(this.paths);
        b.append(", brushSize=");
        b.append(this.brushSize);
        b.append(')');
        return b.toString();
    }
}
