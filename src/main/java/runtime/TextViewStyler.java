/*
 * Resources.getFont needs API 26 and throws for a missing resource; Typeface.create then applies
 * the style, such as Typeface.BOLD.
 */
package runtime;

import android.graphics.Typeface;
import android.widget.TextView;

/** A text style's typeface on a TextView: its font resource (0 for the default font) in its style. */
public final class TextViewStyler {
    private TextViewStyler() {
    }

    public static void applyTypeface(TextView textView, int font, int textStyle) {
        Typeface typeface = font != 0 ? textView.getResources().getFont(font) : Typeface.DEFAULT;
        textView.setTypeface(Typeface.create(typeface, textStyle));
    }
}
