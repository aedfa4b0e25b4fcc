/*
 * Message-only DeviceException subtype, so generic DeviceException handlers catch it too.
 */
package com.taldevo.diagnostics.device

class DeviceUnsupportedException(message: String) : DeviceException(message)
