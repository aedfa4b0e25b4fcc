/*
 * Draws a circle marking a touch point over other content. showPointer and hidePointer post
 * messages to a handler on the main looper, so either can be called from any thread while the
 * shared point field is only changed on the main thread. Each message sets or clears the point and
 * then requests a redraw, and onDraw paints whatever point is current.
 */
package com.taldevo.webphone.app.support.call.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.intel.mde.R;

public class ClickView extends View {

    public static final int MSG_HIDE = 0;
    public static final int MSG_SHOW = 1;

    private Point point;
    /**
     * Field initializers run after the View super constructor returns, so getResources is usable
     * here; both sizes come back in pixels.
     */
    private int pointerRadius = getResources().getDimensionPixelSize(R.dimen.mirroring_pointer);
    private int pointerStrokeWidth = getResources().getDimensionPixelSize(R.dimen.mirroring_pointer_stroke);
    private final Paint paint = new Paint();
    private Handler handler;


    @SuppressLint("HandlerLeak")
    public ClickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(context.getColor(R.color.control_pointer));
        paint.setStrokeWidth(pointerStrokeWidth);

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // arg1 and arg2 carry x and y as packed by showPointer; one Point is reused across
                // shows instead of being allocated each time.
                if (msg.what == MSG_SHOW) {
                    if (point == null) {
                        point = new Point();
                    }
                    point.set(msg.arg1, msg.arg2);
                } else if (msg.what == MSG_HIDE) {
                    point = null;
                }
                postInvalidate();
            }
        };
    }

    public void showPointer(int x, int y) {
        handler.sendMessage(handler.obtainMessage(MSG_SHOW, x, y));
    }

    public void hidePointer() {
        // The hide fires 500 ms later and a show sent in between does not cancel it, so the point
        // is cleared when it fires.
        handler.sendEmptyMessageDelayed(MSG_HIDE, 500);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reading the field once keeps the null check and the draw on the same object.
        Point p = point;
        if (p != null) {
            canvas.drawCircle(p.x, p.y, pointerRadius, paint);
        }
    }
}
