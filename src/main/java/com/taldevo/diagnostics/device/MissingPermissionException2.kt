/*
 * Extends Exception directly, unlike MissingPermissionException, so DeviceException handlers miss
 * it.
 */
package com.taldevo.diagnostics.device

class MissingPermissionException2(message: String) : Exception(message)
