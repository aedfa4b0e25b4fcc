package com.taldevo.extended_screen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Shows where the fingers touch the extended display: a circle under each pointer that is down.
 */
class MultiTouchDebugView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {
    companion object {
        private const val RADIUS = 48f
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(128, 255, 255, 255)
        style = Paint.Style.FILL
    }
    private val pointers = mutableMapOf<Int, Pair<Float, Float>>()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pointers.clear()
            MotionEvent.ACTION_POINTER_UP -> pointers.remove(event.getPointerId(event.actionIndex))
            else -> for (index in 0 until event.pointerCount) {
                pointers[event.getPointerId(index)] = event.getX(index) to event.getY(index)
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pointers.values.forEach { (x, y) -> canvas.drawCircle(x, y, RADIUS, paint) }
    }
}
