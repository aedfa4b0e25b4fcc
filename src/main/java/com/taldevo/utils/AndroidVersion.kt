package com.taldevo.utils

import android.os.Build

/**
 * The platform's API level, behind a class so that callers can be given another one.
 */
open class AndroidVersion {
    open val sdkVersion: Int
        get() = Build.VERSION.SDK_INT
}
