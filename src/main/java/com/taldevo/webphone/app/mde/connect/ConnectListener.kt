package com.taldevo.webphone.app.mde.connect

/**
 * What the pairing screens (scan, pin code) report to the activity that hosts them.
 */
interface ConnectListener {
    /** Ends the pairing screen with an activity result code and its extras. */
    fun onResult(resultCode: Int, extras: Map<String, String>? = null)

    /** The backend asks the user to compare this code with the PC's. */
    fun onError(code: String)

    /** The attempt is over and the screen stays, so the confirmation code is no longer shown. */
    fun onComplete()
}
