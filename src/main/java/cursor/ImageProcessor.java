package cursor;

import functions.BuilderFunction;

import android.graphics.Bitmap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface ImageProcessor {
    void cancel();

    /**
     * The result is delivered through the callback instead of a return value.
     */
    void cropBitmap(float x, float y, @NotNull Bitmap bitmap, boolean invert, @NotNull BuilderFunction<? super Bitmap, Unit> callback);

    void release();
}
