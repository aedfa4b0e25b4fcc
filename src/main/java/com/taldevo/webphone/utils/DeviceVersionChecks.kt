package com.taldevo.webphone.utils

import android.os.Build

/** Which features this device and build support, by Android version and build variant. */
object DeviceVersionChecks {
    /** The MDE (Compose) UI runs on this device; otherwise the fallback home is shown. */
    @JvmStatic
    fun isMdeSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** Onboarding is the minimal flow: connect, connecting, finish (permissions come before it). */
    @JvmStatic
    fun isMinimalOnboarding(): Boolean = true

    /** The battery-optimization exemption is asked for (Doze exists from Android 6). */
    @JvmStatic
    fun isBatteryOptimizationFlow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    fun isAndroid11OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    @JvmStatic
    fun isAndroid12OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    @JvmStatic
    fun isAndroid13OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** Scoped storage (Android 10 and later). */
    @JvmStatic
    fun isModernDevice(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Before scoped storage. */
    @JvmStatic
    fun isLegacyDevice(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    /** MediaStore writes without legacy storage (Android 11 and later). */
    @JvmStatic
    fun isMediaSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    @JvmStatic
    fun isElevationSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    /** Screen mirroring (MediaProjection with the needed capture options, Android 10 and later). */
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun isKnoxHotspotSupported(): Boolean = false

    @JvmStatic
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")

    @JvmStatic
    fun isDebugBuild(): Boolean = false

    /** The main product build. */
    @JvmStatic
    fun isPrimaryVariant(): Boolean = true

    /** The second product build (not this one). */
    @JvmStatic
    fun isSecondaryVariant(): Boolean = false
}
