/*
 * Closes the given activity, then throws an exception to force a test crash.
 */
package com.taldevo.webphone.app.mde.debug.helpers

import android.app.Activity

class CrashTestHelper(private val activity: Activity) {
    fun crashApp() {
        activity.finish()

        throw Exception("Test Crash")
    }
}
