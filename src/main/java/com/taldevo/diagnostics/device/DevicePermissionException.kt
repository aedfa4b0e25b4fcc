/*
 * A DeviceException subtype, caught by any handler for DeviceException.
 */
package com.taldevo.diagnostics.device

class DevicePermissionException(message: String) : DeviceException(message)
