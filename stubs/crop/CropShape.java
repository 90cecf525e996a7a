package crop;

/** Stand-in for the image cropper's crop corner shape, under the name the recovered code gives it. */
public enum CropShape {
    RECTANGLE, OVAL
}
