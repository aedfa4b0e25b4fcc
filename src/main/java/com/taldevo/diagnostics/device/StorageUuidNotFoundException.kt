/*
 * Outside the DeviceException hierarchy; the apps package declares another class with this name.
 */
package com.taldevo.diagnostics.device

class StorageUuidNotFoundException(message: String) : Exception(message)
