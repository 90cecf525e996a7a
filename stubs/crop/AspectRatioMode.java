package crop;

/** Stand-in for the image cropper's image scale type, under the name the recovered code gives it. */
public enum AspectRatioMode {
    FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE
}
