/*
 * Events the permission reason screen can send; only ContinueClicked exists.
 */
package com.taldevo.webphone.app.mde.onboarding.permission_reason

sealed class PermissionReasonEvent {
    object ContinueClicked : PermissionReasonEvent()
}
