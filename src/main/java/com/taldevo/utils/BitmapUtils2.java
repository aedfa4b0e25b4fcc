package com.taldevo.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapUtils2 {
    /**
     * The longer side becomes size and the aspect ratio is kept: 400x200 at size 100 gives 100x50,
     * and a square gives size x size.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
        int height;
        int width;
        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        if (aspectRatio > 1) {
            width = size;
            height = (int) (width / aspectRatio);
        } else {
            height = size;
            width = (int) (height * aspectRatio);
        }

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;

        // Drawables without an intrinsic size report -1; clamping to 1 keeps createBitmap from
        // getting a zero or negative size.
        int width = drawable.getIntrinsicWidth();
        width = width > 0 ? width : 1;

        int height = drawable.getIntrinsicHeight();
        height = height > 0 ? height : 1;

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
