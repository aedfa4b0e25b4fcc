package com.taldevo.diagnostics.device

/** A system service the request needs is not available. */
class ServiceUnavailableException(message: String) : DeviceException(message)
