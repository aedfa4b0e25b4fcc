/*
 * The two answers a permission dialog can report: confirmed or dismissed.
 */
package com.taldevo.webphone.app.mde.ui.alert

sealed class PermissionEvent {
    object Confirm: PermissionEvent()
    object Dismiss: PermissionEvent()
}
