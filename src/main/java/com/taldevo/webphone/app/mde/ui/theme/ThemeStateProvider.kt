/*
 * Returns the ThemeState singleton, injecting dependencies from a new factory whenever no
 * persister has been set yet.
 */
package com.taldevo.webphone.app.mde.ui.theme

import android.content.Context

class ThemeStateProvider(private val context: Context) {
    val themeState: ThemeState
        get() {
            return if (!ThemeState.hasPersister()) {
                ThemeState(ThemeStateFactory(context))
            } else {
                ThemeState
            }
        }
}
