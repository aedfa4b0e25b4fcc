/*
 * Holds the opt-in step's two outcomes, accepted or declined, as singleton objects under one
 * sealed parent.
 */
package com.taldevo.webphone.app.mde.onboarding.stats_optin

sealed class OptInState {
    object Accepted : OptInState()

    object Declined : OptInState()
}
