/*
 * Hands Compose the text of a raw resource, with a string resource as fallback.
 */
package com.taldevo.webphone.app.mde.ui.text

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun largeStringResource(@RawRes id: Int, @StringRes fallbackId: Int): String {
    val resources = LocalContext.current.resources
    // remember has no keys, so the first loaded text is kept even if id or fallbackId later
    // change.
    return remember { LargeTextLoader(resources).loadText(id, fallbackId) }
}
