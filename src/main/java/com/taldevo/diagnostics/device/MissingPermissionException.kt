/*
 * Shares its simple name with the apps-package class but extends DeviceException.
 */
package com.taldevo.diagnostics.device

class MissingPermissionException(message: String) : DeviceException(message)
