package com.taldevo.diagnostics.device

/** A permission the request needs is denied. */
class PermissionDeniedException(message: String) : DeviceException(message)
