package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the image cropper's CropImageView (an AAR no registry serves as a jar): it shows a
 * bitmap with its crop window drawn over it, the window in the bitmap's pixels. A fixed aspect
 * ratio sets the window to the largest rect of that ratio centred in the image; without one the
 * window is the whole image. Dragging the window is not part of it.
 */
public class CropImageView extends ImageView {
    private final Paint framePaint = new Paint();
    private final Rect cropRect = new Rect();
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        clearAspectRatio();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // A bitmap must be set first, or this throws NullPointerException, whereas the library
        // view only stores the ratio and needs no image yet.
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspectRatioX / aspectRatioY);
        int height = width * aspectRatioY / aspectRatioX;
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        setCropRect(new Rect(left, top, left + width, top + height));
    }

    public void clearAspectRatio() {
        setCropRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    public Rect getCropRect() {
        return new Rect(cropRect);
    }

    public void setCropRect(Rect rect) {
        cropRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF frame = new RectF(cropRect);
        getImageMatrix().mapRect(frame);
        canvas.drawRect(frame, framePaint);
    }
}
