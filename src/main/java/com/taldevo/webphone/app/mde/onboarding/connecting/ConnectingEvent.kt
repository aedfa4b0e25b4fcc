/*
 * Sealed set of events that handleEvent accepts; CancelClicked is its only case.
 */
package com.taldevo.webphone.app.mde.onboarding.connecting

sealed class ConnectingEvent {
    object CancelClicked : ConnectingEvent()
}
