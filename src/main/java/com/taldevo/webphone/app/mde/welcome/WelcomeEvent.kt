/*
 * Sealed set of user actions the welcome screen passes to WelcomeViewModel.accept; toString gives
 * the simple class name for logs.
 */
package com.taldevo.webphone.app.mde.welcome

sealed class WelcomeEvent {
    object GetStarted : WelcomeEvent()
    object LaunchDebugMenu : WelcomeEvent()
    class TermsClicked(val tag: String) : WelcomeEvent()
    object ChinesePrivacyAccepted : WelcomeEvent()
    object ChinesePrivacyDenied : WelcomeEvent()
    override fun toString() = javaClass.simpleName
}
