/*
 * DeviceException subtype; adds nothing beyond the message given at construction.
 */
package com.taldevo.diagnostics.device

class DeviceStateException(message: String) : DeviceException(message)
