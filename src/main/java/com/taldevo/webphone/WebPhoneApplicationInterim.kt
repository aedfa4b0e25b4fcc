// INTERIM (branch "backend" only): a stand-in for WebPhoneApplication.kt, which is still on
// build-exclude.txt. It holds just what the backend/pairing files read (instance, installId), with
// the same declarations as the real class. Delete this file when WebPhoneApplication.kt comes into
// the build.
package com.taldevo.webphone

import android.app.Application

open class WebPhoneApplication : Application() {

    var installId: String = ""
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: WebPhoneApplication
            private set

        const val FILE_PROVIDER_AUTHORITY = "com.intel.mde.fileprovider"
    }
}
