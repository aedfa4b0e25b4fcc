/*
 * Subclass of DeviceException carrying only the message passed to it.
 */
package com.taldevo.diagnostics.device

class DeviceSettingsException(message: String) : DeviceException(message)
