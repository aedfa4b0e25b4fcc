/*
 * Plain Exception holding a message, outside the device DeviceException hierarchy.
 */
package com.taldevo.diagnostics.apps

class PackageManagerUnavailableException(message: String) : Exception(message)
