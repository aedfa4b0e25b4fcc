package com.taldevo.webphone.app.mde.adhoc.special.notifications

import androidx.lifecycle.z_2

/**
 * Object events are matched by equality in handleEvent; only lifecycle changes carry data.
 */
sealed class SpecialNotificationsEvent {

    object RequestAutoStart : SpecialNotificationsEvent()

    data class OnLifecycleStateChanged(val state: z_2.a_2) : SpecialNotificationsEvent()

    object RequestPermissions : SpecialNotificationsEvent()

    object Skip : SpecialNotificationsEvent()
}
