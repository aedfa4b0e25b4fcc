package com.taldevo.webphone

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.shadows.ShadowEnvironment

/**
 * The manifest's Application as Robolectric creates it for a test (Robolectric picks the class
 * named Test + the manifest's Application). It adds the device's external media directory, which
 * the app's log files need and Robolectric lacks, and makes itself the instance that the app's parts
 * read, as the real onCreate does first: the rest of the start (its background thread with the
 * first-launch report, analytics, update check and BLE start) would race the tests' stand-in
 * servers. appstart.ApplicationStartTest runs the real start.
 */
class TestWebPhoneApplication : WebPhoneApplication() {
    override fun onCreate() {
        ShadowEnvironment.addExternalDir("sdcard")
        WebPhoneApplication::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, this)
        Thread.setDefaultUncaughtExceptionHandler(PRINTING_HANDLER)
        releaseComposeFrames()
    }

    companion object {
        /**
         * Compose's main-thread dispatcher lives as long as the process, but Robolectric empties the
         * main looper between tests: a frame or task it had scheduled there is dropped and, still
         * marked scheduled, it would never schedule another, so no later test's screen would
         * recompose. The tasks it still holds are run here (on the main thread, nothing posted):
         * among them may be the one that sends the global snapshot's changes, which, left waiting,
         * keeps every later snapshot change unsent (a compose rule then never finds Compose idle).
         * Every test application calls it.
         */
        fun releaseComposeFrames() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
                AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
            AndroidUiDispatcher::class.java.getDeclaredMethod("performTrampolineDispatch").apply { isAccessible = true }.invoke(dispatcher)
        }

        /**
         * The app's crash handler, and the analytics library's one when it finds no other, end the
         * process; the test JVM prints an uncaught exception instead, as it does with no handler.
         */
        val PRINTING_HANDLER = Thread.UncaughtExceptionHandler { thread, error ->
            System.err.println("Exception in thread \"${thread.name}\"")
            error.printStackTrace()
        }
    }
}
