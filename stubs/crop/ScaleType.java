package crop;

/** Stand-in for the image cropper's guidelines mode, under the name the recovered code gives it. */
public enum ScaleType {
    OFF, ON_TOUCH, ON
}
