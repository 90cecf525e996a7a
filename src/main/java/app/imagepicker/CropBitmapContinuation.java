/*
 * Crops a bitmap to a rectangle inside a coroutine. create copies the captured bitmap and
 * rectangle into a new instance bound to the given continuation, invoke chains create with
 * invokeSuspend, and invokeSuspend returns the cropped copy or null.
 */
package app.imagepicker;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CropBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final Rect $cropRect;

    public CropBitmapContinuation(Bitmap bitmap, Rect rect, Continuation continuation) {
        super(2, continuation);
        this.$bitmap = bitmap;
        this.$cropRect = rect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CropBitmapContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CropBitmapContinuation(this.$bitmap, this.$cropRect, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            Bitmap bitmap = this.$bitmap;
            Rect rect = this.$cropRect;
            // The rectangle's left and top are the origin and its width and height the size, so a
            // 200x100 rect at (10, 20) yields a 200x100 bitmap. A rect reaching past the source
            // edges makes createBitmap throw, and the catch turns that into null.
            return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), this.$cropRect.height());
        } catch (Exception unused) {
            return null;
        }
    }
}
