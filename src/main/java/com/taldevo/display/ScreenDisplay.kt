package com.taldevo.display

/** The phone display as the display service reads it: size, rotation, on and locked state. */
interface ScreenDisplay {
    fun registerLockedChangeListener(listener: (Boolean) -> Unit)

    fun reset()

    fun setListener(listener: DisplayListener)

    fun isRunning(): Boolean

    fun isCapturing(): Boolean

    fun getDisplayParams(): DisplayParams

    fun getRotation(): DisplayRotation

    fun start()

    fun stop()
}
