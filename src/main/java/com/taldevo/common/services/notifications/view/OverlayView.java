/*
 * Adds a transparent 1x1 application overlay window that takes no touch or focus, and tells a
 * listener when that window has been laid out. The first layout pass calls the listener once, then
 * the view schedules its own removal two seconds later. addOverlay and remove check the window
 * token so they don't add or remove the view twice. Any failure is only logged.
 */
package com.taldevo.common.services.notifications.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import app.log.Logger2;

public class OverlayView {
    private static final String TAG = "OverlayView";

    private static final int DELAY_MS = 2000;
    private OnOverlayReadyListener listener;
    private View view;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    public OverlayView(Context context, OnOverlayReadyListener onAttached) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view = new View(context) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                if (listener != null) {
                    listener.onOverlayReady();
                    // Cleared so that later layout passes don't call the listener again.
                    listener = null;
                }
                // Runs on every layout pass, so more than one removal can be queued; the token
                // check in remove makes the extra ones do nothing.
                postDelayed(()-> remove(), DELAY_MS);
            }
        };
        view.setBackgroundColor(0);
        listener = onAttached;
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.height = 1;
        layoutParams.width = 1;
        layoutParams.y = 0;
        layoutParams.x = 0;
        // This window type requires the draw-over-other-apps permission; if it is missing, addView
        // throws and addOverlay only logs the error.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        layoutParams.flags = layoutParams.flags |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;


    }

    private void remove() {
        try {
            if (view.getWindowToken() != null) {
                windowManager.removeView(view);
            }
        } catch (Throwable t) {
            Logger2.logError(TAG, "can't execute with overlay: " + t.getMessage());
        }
    }

    public void addOverlay() {
        try {
            if (view.getWindowToken() == null) {
                windowManager.addView(view, layoutParams);
            }
        } catch (Throwable t) {
            Logger2.logError(TAG,"can't execute with overlay: " + t.getMessage());
        }
    }

    public interface OnOverlayReadyListener {
        void onOverlayReady();
    }
}
