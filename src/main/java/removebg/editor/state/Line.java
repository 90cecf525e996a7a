package removebg.editor.state;

/**
 * Represents a line defined by start and end coordinates.
 *
 * @property startX The x-coordinate of the starting point.
 * @property startY The y-coordinate of the starting point.
 * @property endX The x-coordinate of the ending point.
 * @property endY The y-coordinate of the ending point.
 */
public final class Line extends Shape {

    public final float startX;

    public final float startY;

    public final float endX;

    public final float endY;

    public Line(float f, float f2, float f3, float f4) {
        this.startX = f;
        this.startY = f2;
        this.endX = f3;
        this.endY = f4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Line)) {
            return false;
        }
        Line line = (Line) obj;
        // Float.compare, not ==, so NaN coordinates equal themselves and 0.0f differs from -0.0f.
        // This keeps equal lines at equal hashes.
        if (Float.compare(this.startX, line.startX) != 0) {
            return false;
        }
        if (Float.compare(this.startY, line.startY) != 0) {
            return false;
        }
        if (Float.compare(this.endX, line.endX) != 0) {
            return false;
        }
        return Float.compare(this.endY, line.endY) == 0;
    }

    public final int hashCode() {
        // Folds startX, startY, endX and endY in that order with multiplier 31, the same order
        // equals checks them.
        return Float.hashCode(this.endY)
                + hashing.HashCodes.hashFloat(
                        this.endX, hashing.HashCodes.hashFloat(this.startY, Float.hashCode(this.startX) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder b = new StringBuilder("Line(startX=");
        b.append(this.startX);
        b.append(", startY=");
        b.append(this.startY);
        b.append(", endX=");
        b.append(this.endX);
        b.append(", endY=");
        b.append(this.endY);
        b.append(')');
        return b.toString();
    }
}
