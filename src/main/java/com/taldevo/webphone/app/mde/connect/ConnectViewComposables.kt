/*
 * Provides ready-made composable lambdas for the connect screen. One is a centered button label
 * from a string resource, drawn in the palette's button text color. The others render
 * showLoadedView in portrait with no resend button and no-op callbacks, and they differ only in
 * loadedState: false for the plain ones and true for the Alt ones.
 */
package com.taldevo.webphone.app.mde.connect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.taldevo.webphone.app.mde.ui.Orientation2
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.utils.taggedStringResource

/** Composable lambdas shared by the connect screen. */
object ConnectViewComposables {
    /**
     * The RowScope receiver matches the content slot of a Material button.
     */
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = taggedStringResource(2131821258),
            color = MaterialTheme.palette.textButtonColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button
        )
    }

    val scaffoldLambda: @Composable () -> Unit = {
        showLoadedView(
            loadedState = false,
            orientation = Orientation2.PORTRAIT,
            showResendButton = false,
            onSettings = {
            },
            onMore = {
            },
            onDisconnect = {
            },
            onSendLogs = {
            }
        )
    }

    /**
     * Wraps scaffoldLambda in a Surface, which supplies the theme's surface background and
     * matching content color.
     */
    val iconButtonLambda: @Composable () -> Unit = {
        Surface(
            content = scaffoldLambda
        )
    }

    val scaffoldLambdaAlt: @Composable () -> Unit = {
        showLoadedView(
            loadedState = true,
            orientation = Orientation2.PORTRAIT,
            showResendButton = false,
            onSettings = {
            },
            onMore = {
            },
            onDisconnect = {
            },
            onSendLogs = {
            }
        )
    }

    /**
     * The same Surface wrapper, around the loaded variant.
     */
    val iconButtonLambdaAlt: @Composable () -> Unit = {
        Surface(
            content = scaffoldLambdaAlt
        )
    }
}
