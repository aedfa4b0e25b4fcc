/*
 * Sealed type whose only destination is the singleton FinishDestinationObject.
 */
package com.taldevo.webphone.app.mde.onboarding.finish

sealed class FinishDestination {
    object FinishDestinationObject : FinishDestination()
}
