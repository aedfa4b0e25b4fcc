/*
 * Exception subclass carrying only a message, with no extra fields or cause.
 */
package com.taldevo.diagnostics.apps

class AppLaunchException(message: String) : Exception(message)
