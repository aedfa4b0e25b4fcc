/*
 * Message-only Exception subclass; it adds no state beyond the message text.
 */
package com.taldevo.diagnostics.apps

class AppsQueryException(message: String) : Exception(message)
