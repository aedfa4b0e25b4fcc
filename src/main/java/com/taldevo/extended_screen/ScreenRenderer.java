package com.taldevo.extended_screen;

import android.graphics.Bitmap;
import app.geometry2.Point2;
import org.webrtc.SurfaceViewRenderer;

/**
 * The extended display rendered on a SurfaceViewRenderer, with the PC's cursor drawn over it.
 */
public interface ScreenRenderer extends VideoSource2<SurfaceViewRenderer> {

    /** Draws the cursor image with its top-left corner at point (screen pixels). */
    void onLocationChanged(Point2<Integer> point, Bitmap cursor, boolean mono);

    /** Hides the cursor. */
    void onReady();

    void setCursorType(CursorType cursorType);
}
