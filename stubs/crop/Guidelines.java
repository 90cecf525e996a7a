package crop;

/** Stand-in for the image cropper's crop shape, under the name the recovered code gives it. */
public enum Guidelines {
    RECTANGLE, OVAL, RECTANGLE_VERTICAL_ONLY, RECTANGLE_HORIZONTAL_ONLY
}
