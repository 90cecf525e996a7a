package segmentation;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Plain stand-in for on-device subject segmentation (a machine-learning model that no registry
 * serves here), which makes the first mask of a cutout: the subject is every pixel whose colour
 * differs clearly from the top-left corner's, taken as the background. The mask has the image's
 * size, opaque white on the subject and transparent elsewhere.
 */
public final class SubjectSegmenter {
    private static final int TOLERANCE = 48;

    private SubjectSegmenter() {
    }

    public static Bitmap segment(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        int corner = pixels[0];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int difference = Math.abs(Color.red(pixel) - Color.red(corner)) + Math.abs(Color.green(pixel) - Color.green(corner))
                    + Math.abs(Color.blue(pixel) - Color.blue(corner));
            pixels[i] = difference > TOLERANCE ? Color.WHITE : Color.TRANSPARENT;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
