/*
 * Events a user can raise on the companion link onboarding page.
 */
package com.taldevo.webphone.app.mde.onboarding.link

sealed class LinkEvent {
    object Dismiss : LinkEvent()
    object Confirm : LinkEvent()
    object Skip : LinkEvent()
}
