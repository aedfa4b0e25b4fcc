/*
 * Drags a window-managed view and recognizes taps on it. ACTION_DOWN records the window position
 * and the touch point, ACTION_MOVE sets the window to that start plus the finger's offset and
 * pushes it through the WindowManager. ACTION_UP fires the click listener when the finger stayed
 * within the slop and lifted before the long-press timeout.
 */
package com.taldevo.webphone.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class DraggableTouchListener implements View.OnTouchListener {

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;
    private final View view;

    private int startWindowX;
    private int startWindowY;

    private float touchDownX;
    private float touchDownY;
    private long touchDownTime;

    /**
     * The tap tolerance is twice the platform touch slop; with a slop of 8 px, a finger may move
     * up to 15 px on each axis and still count as a tap.
     */
    private final int touchSlop = ViewConfiguration.getTouchSlop() * 2;
    private View.OnClickListener clickListener;

    /**
     * A value of -1 mirrors horizontal dragging, so moving the finger 30 px right lowers x by 30;
     * vertical dragging is never mirrored.
     */
    private final int direction;

    public DraggableTouchListener(View view,
                                  WindowManager.LayoutParams layoutParams,
                                  WindowManager windowManager,
                                  boolean isReversed) {

        this.view = view;
        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
        this.direction = isReversed ? -1 : 1;
    }

    public void setClickListener(View.OnClickListener  clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startWindowX = layoutParams.x;
                startWindowY = layoutParams.y;

                // Raw screen coordinates are used because the view moves with the window, so
                // view-relative coordinates would shift under the finger.
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                touchDownTime = System.currentTimeMillis();
                return true;
            case MotionEvent.ACTION_UP:
                int diffX = (int) (event.getRawX() - touchDownX);
                int diffY = (int) (event.getRawY() - touchDownY);

                if ((Math.abs(diffX) < touchSlop) && (Math.abs(diffY) < touchSlop)) {
                    long pressedTime = System.currentTimeMillis() - touchDownTime;

                    if (pressedTime < ViewConfiguration.getLongPressTimeout() && clickListener != null) {
                        clickListener.onClick(view);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - touchDownX);
                // The position is computed from the start point on each event, not added up, so
                // rounding errors do not pile up.
                layoutParams.x = startWindowX + dx * direction;

                int dy = (int) (event.getRawY() - touchDownY);
                layoutParams.y = startWindowY + dy;

                windowManager.updateViewLayout(view, layoutParams);
                return true;
            default:
                break;
        }
        return false;
    }
}
