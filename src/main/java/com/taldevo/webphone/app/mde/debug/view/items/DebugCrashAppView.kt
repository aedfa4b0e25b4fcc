/*
 * Shows a single full-width debug button that calls the crash helper when clicked.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.debug.helpers.CrashTestHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView

@Composable
fun DebugCrashAppView(debugCrashAppHelper: CrashTestHelper) {
	// fillMaxWidth stretches the button across whatever width the caller gives it.
	DebugButtonView(Modifier.fillMaxWidth(), "Crash app") {
		debugCrashAppHelper.crashApp()
	}
}
