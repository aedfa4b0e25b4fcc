package app.touch

import android.view.MotionEvent

/**
 * The touch API that is also fed the raw touches of the extended screen.
 */
interface TouchInput : TouchApi, TouchApi.RawTouchListener<MotionEvent>
