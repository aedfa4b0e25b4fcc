/*
 * Turns a notification's small icon into a bitmap Icon and tints it with the notification's color
 * when the icon is small and monochrome. getTopBarIcon loads the drawable, converts it with
 * NotificationUtils.drawableToBitmap, checks its size and grayness through ColorableIconChecker,
 * and then tints it. It returns null when the icon or drawable is missing or fails to load.
 */
package com.taldevo.common.services.notifications.utils;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import app.log.Logger2;

/**
 * Class implemented to extract the correct icon from notifications
 */
public class NotificationIconProvider {
    private static final String TAG = "NotificationIcon";

    /**
     * Tint used in place of a notification color that is transparent or opaque white.
     */
    public static final int DEFAULT_COLOR = Color.parseColor("#607D8B");

    private final Context context;
    private NotificationIconTinter iconCache;
    private final int maxIconSize;

    public NotificationIconProvider(Context context) {
        super();
        this.context = context;
        // The density is truncated before the multiply, so a density of 2.75 gives 2*64 = 128
        // pixels.
        this.maxIconSize = ((int) context.getResources().getDisplayMetrics().density) * 64;
        this.iconCache = new NotificationIconTinter();
    }

    private boolean isColorableIcon(Bitmap bmpIcon) {
        // A fresh checker per call means its scratch buffers are never shared between calls.
        ColorableIconChecker colorableIconChecker = new ColorableIconChecker();
        // The size test runs first, so large icons skip the pixel scan.
        return (bmpIcon.getWidth() <= maxIconSize &&
                bmpIcon.getHeight() <= maxIconSize &&
                colorableIconChecker.isMonochrome(bmpIcon));
    }

    public static Bitmap tint(Bitmap bitmap, int color) {
        // These two color values are replaced with DEFAULT_COLOR before tinting.
        if (color == Color.TRANSPARENT || color == 0xFFFFFFFF) {
            color = NotificationIconProvider.DEFAULT_COLOR;
        }
        Paint paint = new Paint();
        // SRC_ATOP paints the color only where the icon has alpha, so the shape and transparency
        // stay while the colors are replaced.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        Bitmap tintBitmap =
                Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tintBitmap);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        return tintBitmap;
    }

    public Icon getTopBarIcon(Notification notification) {
        Logger2.logDebug(TAG,"getTopBarIcon: start");
        Icon icon = notification.getSmallIcon();
        if (icon == null) {
            Logger2.logDebug(TAG,"getTopBarIcon: icon is null");
            return null;
        }
        iconCache.applyAppColor(icon);
        long oldTime = System.currentTimeMillis();
        Drawable drawable = null;
        // A load failure is logged and leads to the null return below.
        try {
            drawable = icon.loadDrawable(context);
        } catch (Exception e) {
            Logger2.logError(TAG,"drawable error: " + e.getMessage());
        }
        if (drawable == null) {
            return null;
        }
        // getCurrent picks the active child of a state-based drawable, so only that one is
        // rasterized.
        Drawable drawableCurrent = drawable.getCurrent();
        if (drawableCurrent == null) {
            return null;
        }
        Bitmap bmpIcon = NotificationUtils.drawableToBitmap(drawableCurrent);
        if (isColorableIcon(bmpIcon)) {
            Logger2.logDebug(TAG,"getTopBarIcon: colorable icon");
            bmpIcon = tint(bmpIcon, notification.color);
        }
        // The elapsed time covers loading, conversion and tinting.
        long deltaTime = System.currentTimeMillis() - oldTime;
        Logger2.logDebug(TAG,"getTopBarIcon: " + deltaTime);
        return Icon.createWithBitmap(bmpIcon);
    }


}
