/*
 * Decides whether a bitmap holds only gray or nearly transparent pixels, so the caller knows
 * whether tinting it is appropriate. isMonochrome first draws any bitmap wider or taller than 64
 * pixels onto a 64x64 scratch bitmap, then copies the pixels into an int array and tests each one
 * with isGrayPixel, stopping at the first colored pixel. The scratch bitmap, canvas, paint and
 * pixel array are instance state and are reused across calls.
 */
package com.taldevo.common.services.notifications.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;

/**
 * This class checks if an icon is a monochrome icon (only gray or nearly transparent pixels)
 * to determine whether it can be tinted.
 */
class ColorableIconChecker {

    /**
     * Pixels with alpha below this value (out of 255) count as gray whatever their color.
     */
    private static final int ALPHA_THRESHOLD = 50;
    /**
     * Largest allowed gap between any two of red, green and blue for a pixel to count as gray.
     */
    private static final int COLOR_DIFF_THRESHOLD = 20;
    private static final int MAX_SIZE = 64; // larger icons are scaled down before pixel analysis

    private int[] pixels;
    private final Matrix scaleMatrix = new Matrix();
    private Bitmap scaledBitmap;
    private Canvas scaleCanvas;
    private Paint scalePaint;

    /**
     * Grows the buffer only when needed, so it can stay larger than the current image and readers
     * must stop at the needed count.
     */
    private void ensurePixelBuffer(int needed) {
        if (pixels == null || pixels.length < needed) {
            pixels = new int[needed];
        }
    }

    public static boolean isGrayPixel(int pixel) {
        // For 0x80FF0000 the alpha is 0x80 = 128, so the color is checked; red 255 against green 0
        // differs by 255, so the pixel is not gray.
        int alpha = (pixel >> 24) & 0xFF;
        if (alpha < ALPHA_THRESHOLD) {
            return true;
        }

        int red = (pixel >> 16) & 0xFF;
        int green = (pixel >> 8) & 0xFF;
        int blue = pixel & 0xFF;

        // The comparison is strict, so a difference of exactly 20 counts as colored.
        return Math.abs(red - green) < COLOR_DIFF_THRESHOLD &&
                Math.abs(red - blue) < COLOR_DIFF_THRESHOLD &&
                Math.abs(green - blue) < COLOR_DIFF_THRESHOLD;
    }

    public boolean isMonochrome(Bitmap original) {
        int height = original.getHeight();
        int width = original.getWidth();

        // scale large bitmaps down to MAX_SIZE x MAX_SIZE
        Bitmap bitmap;
        if (height > MAX_SIZE || width > MAX_SIZE) {
            // The scratch bitmap, canvas and paint are created once per instance and then reused.
            if (scaledBitmap == null) {
                scaledBitmap = Bitmap.createBitmap(MAX_SIZE, MAX_SIZE, Bitmap.Config.ARGB_8888);
                scaleCanvas = new Canvas(scaledBitmap);
                scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                scalePaint.setFilterBitmap(true);
            }
            scaleMatrix.reset();
            // Each axis is scaled on its own, so a 128x256 icon gets factors 0.5 and 0.25 and its
            // aspect ratio is not kept.
            scaleMatrix.setScale((float) MAX_SIZE / width, (float) MAX_SIZE / height, 0f, 0f);
            // SRC mode with color 0 resets every pixel to transparent, so pixels from an earlier
            // image can't leak into this analysis.
            scaleCanvas.drawColor(0, PorterDuff.Mode.SRC);
            scaleCanvas.drawBitmap(original, scaleMatrix, scalePaint);
            bitmap = scaledBitmap;
            height = width = MAX_SIZE;
        } else {
            bitmap = original;
        }

        int needed = height * width;
        ensurePixelBuffer(needed);
        // The stride equals the width, so the rows fill the first height*width entries
        // contiguously.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < needed; i++) {
            if (!isGrayPixel(pixels[i])) {
                return false;
            }
        }
        return true;
    }
}
