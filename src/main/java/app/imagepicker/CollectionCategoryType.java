package app.imagepicker;

/** The type of the settings' collection categories: the same list of ImageGraphicCategory as GraphicCategoryType's. */
public final class CollectionCategoryType extends GraphicCategoryType {
}
