/*
 * Closed set of two singleton link view states, enabling exhaustive when matching.
 */
package com.taldevo.webphone.app.mde.onboarding.link

sealed class LinkViewState {

    object LinkViewStateFirst : LinkViewState()

    object LinkViewStateSecond : LinkViewState()
}
