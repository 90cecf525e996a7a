/*
 * Builds, once per instance, the reflective List of ImageGraphicCategory type that Gson needs to
 * read a generic list, because List.class alone loses the element type.
 */
package app.imagepicker;

import com.google.gson.reflect.TypeToken;

import ixvelio.app.magiccut.data.editor.ImageGraphicCategory;

import java.lang.reflect.Type;
import java.util.List;

/** The type of the settings' insert-layer graphic categories (a list of ImageGraphicCategory), as Gson's TypeToken gives it. */
public class GraphicCategoryType {
    public final Type b = TypeToken.getParameterized(List.class, ImageGraphicCategory.class).getType();
}
