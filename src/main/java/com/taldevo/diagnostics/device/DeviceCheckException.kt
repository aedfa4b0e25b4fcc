/*
 * Extends Exception directly, so handlers catching DeviceException do not receive it.
 */
package com.taldevo.diagnostics.device

class DeviceCheckException(message: String) : Exception(message)
