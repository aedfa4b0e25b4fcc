package com.taldevo.diagnostics.device

/** The Android version is too old for the request. */
class UnsupportedSdkException(message: String) : DeviceException(message)
