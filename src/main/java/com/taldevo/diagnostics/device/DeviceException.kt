/*
 * Open base class, so one catch of it also handles its subclasses.
 */
package com.taldevo.diagnostics.device

open class DeviceException(message: String) : Exception(message)
