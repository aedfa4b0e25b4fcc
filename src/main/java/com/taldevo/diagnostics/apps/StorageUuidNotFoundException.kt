/*
 * Shares its simple name with the device-package class; imports decide which is used.
 */
package com.taldevo.diagnostics.apps

class StorageUuidNotFoundException(message: String) : Exception(message)
