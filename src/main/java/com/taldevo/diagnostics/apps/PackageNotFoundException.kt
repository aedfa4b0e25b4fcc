/*
 * Carries just a message and extends Exception directly, adding no behavior.
 */
package com.taldevo.diagnostics.apps

class PackageNotFoundException(message: String) : Exception(message)
