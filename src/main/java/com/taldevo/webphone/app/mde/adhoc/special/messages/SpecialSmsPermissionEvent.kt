/*
 * These are the only three inputs SpecialSmsPermissionViewModel.onEvent accepts; the lifecycle
 * event carries the Lifecycle.Event it reports.
 */
package com.taldevo.webphone.app.mde.adhoc.special.messages

import androidx.lifecycle.Lifecycle

sealed class SpecialSmsPermissionEvent {
    object SkipEvent : SpecialSmsPermissionEvent()
    object RequestPermissionsEvent : SpecialSmsPermissionEvent()
    data class OnLifecycleStateChanged(val state: Lifecycle.Event) :
        SpecialSmsPermissionEvent()
}
