package com.taldevo.diagnostics.device

/** The device reports no battery. */
class BatteryNotFoundException(message: String) : DeviceException(message)
