/*
 * Events the notifications step UI sends to handleEvent: three singleton user actions and a
 * lifecycle change that carries its Lifecycle.Event.
 */
package com.taldevo.webphone.app.mde.adhoc.special.notifications

import androidx.lifecycle.Lifecycle

sealed class SpecialNotificationsEvent {

    object RequestAutoStart : SpecialNotificationsEvent()

    data class OnLifecycleStateChanged(val state: Lifecycle.Event) : SpecialNotificationsEvent()

    object RequestPermissions : SpecialNotificationsEvent()

    object Skip : SpecialNotificationsEvent()
}
