/*
 * Renders the first gallery page as a playing step, ignoring progress updates.
 */
package com.taldevo.webphone.app.mde.welcome.gallery

import androidx.compose.runtime.Composable

internal object WelcomeGalleryStepSingletons {
    internal val stepViewLambda: @Composable () -> Unit = {
        WelcomeGalleryStepView(galleryPages().first(), true) {}
    }
}
