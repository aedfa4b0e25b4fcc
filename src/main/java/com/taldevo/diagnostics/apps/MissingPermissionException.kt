/*
 * Thrown by NetworkFiller's usage queries when usage-stats app-op access is denied.
 */
package com.taldevo.diagnostics.apps

class MissingPermissionException(message: String) : Exception(message)
