/*
 * Message-only exception that sits outside the DeviceException hierarchy.
 */
package com.taldevo.diagnostics.device

class PackageLookupException(message: String) : Exception(message)
