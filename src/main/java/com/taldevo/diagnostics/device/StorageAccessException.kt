/*
 * Declared by the checked service getters; being a DeviceException, generic handlers catch it.
 */
package com.taldevo.diagnostics.device

class StorageAccessException(message: String) : DeviceException(message)
