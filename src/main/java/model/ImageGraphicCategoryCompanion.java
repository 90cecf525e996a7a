/*
 * Declares no members; only the implicit public constructor exists.
 */
package model;

public final class ImageGraphicCategoryCompanion {
}
