package com.taldevo.diagnostics.device

/** A permission the request needs is not held. */
class PermissionMissingException(message: String) : DeviceException(message)
