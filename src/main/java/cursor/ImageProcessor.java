/*
 * Crops a bitmap at an x/y point, optionally inverted, delivering the result through a callback,
 * with cancel and release hooks.
 */
package cursor;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface ImageProcessor {
    void cancel();

    void cropBitmap(float x, float y, @NotNull Bitmap bitmap, boolean invert, @NotNull Function1<? super Bitmap, Unit> callback);

    void release();
}
