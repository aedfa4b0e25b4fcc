/*
 * Actions the user can take on the location onboarding page.
 */
package com.taldevo.webphone.app.mde.onboarding.location

sealed class LocationEvent {
    object CancelOnboarding : LocationEvent()
    object OpenSettings : LocationEvent()
}
