/*
 * Emits three buttons into the caller's layout, each forwarding a click to the BLE helper: start
 * advertising, stop advertising and request permissions.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.debug.helpers.DebugBleHelper
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView

@Composable
fun DebugBleView(debugBleHelper: DebugBleHelper) {
	// wrapContentSize sizes each button to its label rather than to the full width.
	DebugButtonView(Modifier.wrapContentSize(), "Start Advertising") {
		debugBleHelper.startBleSession()
	}
	DebugButtonView(Modifier.wrapContentSize(), "Stop Advertising") {
		debugBleHelper.stopBleSession()
	}
	DebugButtonView(Modifier.wrapContentSize(), "Ask Permissions") {
		debugBleHelper.requestBlePermissions()
	}
}
