/*
 * Holds composable lambdas that render the welcome gallery at full width from galleryPages(),
 * either bare or wrapped in a Material Surface.
 */
package com.taldevo.webphone.app.mde.welcome.gallery

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object WelcomeGallerySingletons {
    internal val galleryContent: @Composable () -> Unit = {
        WelcomeGalleryView(Modifier.fillMaxWidth(), galleryPages())
    }

    /**
     * Reuses galleryContent, so both lambdas render the same gallery.
     */
    internal val surfaceContent: @Composable () -> Unit = {
        Surface(content = galleryContent)
    }
}
