/*
 * Shows two debug toggles whose state is read from the helper's isPaired and isEolMock properties.
 * Each flip passes the new Boolean to the matching setter.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.debug.helpers.DebugPairMockConfig
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugToggleView

@Composable
fun DebugEolView(debugEolHelper: DebugPairMockConfig) {
	DebugToggleView("EOL State", debugEolHelper.isPaired) {
		debugEolHelper.setPairMode(it)
	}
	DebugToggleView("Mock EOL From PC", debugEolHelper.isEolMock) {
		debugEolHelper.setEolMock(it)
	}
}
