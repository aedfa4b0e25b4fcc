package com.taldevo.webphone

import org.robolectric.shadows.ShadowEnvironment

/**
 * The manifest's Application as Robolectric creates it for a test (Robolectric picks the class
 * named Test + the manifest's Application): the device's external media directory, which the
 * logging set-up needs and Robolectric lacks, is added first; the test JVM keeps its own crash
 * handler, since the app's ends the process.
 */
class TestWebPhoneApplication : WebPhoneApplication() {
    override fun onCreate() {
        ShadowEnvironment.addExternalDir("sdcard")
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        super.onCreate()
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }
}
