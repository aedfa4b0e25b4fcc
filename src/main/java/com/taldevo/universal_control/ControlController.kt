package com.taldevo.universal_control

/**
 * The phone's side of universal control: the PC's mouse is handed to the phone at one edge and
 * handed back when it leaves the screen there or control is stopped on the phone.
 */
interface ControlController {
    fun start()

    fun stop()

    /** Control begins; the mouse leaves the phone again through edge. */
    fun setScreenEdge(edge: ScreenEdge)

    /** Control ends (the PC took the mouse back). */
    fun reset()

    /** Told where along the edge the mouse left the screen, as a fraction of the edge's length. */
    fun setScaleListener(onMouseLave: (d: Double) -> Unit)

    /** Told when control was stopped on the phone, and by what. */
    fun setModeListener(onStop: (mode: ControlMode) -> Unit)
}
