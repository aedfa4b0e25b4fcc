/*
 * Builds a debug form for device display values. Two checkboxes and five text fields each start
 * from a getter on the helper and hand every edit to a matching setter. A Save button then calls
 * saveDevice on the same helper. No state is held here; all of it lives in the helper.
 */
package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.debug.helpers.DebugDisplaySettings
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugCheckBoxView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugTextFieldView

@Composable
fun DebugDeviceInfoView(debugDeviceInfoHelper: DebugDisplaySettings) {
	DebugCheckBoxView(
		title = "Natural landscape",
		checked = debugDeviceInfoHelper.isCursor(),
	) {
		debugDeviceInfoHelper.setIsLandscape(it)
	}

	DebugCheckBoxView(
		title = "Telephony",
		checked = debugDeviceInfoHelper.isOptimize(),
	) {
		debugDeviceInfoHelper.setHasTelephony(it)
	}

	// Title and setOption are passed by position here, as the fourth and fifth arguments, which
	// matches the named calls below.
	DebugTextFieldView(
		Modifier.fillMaxWidth(),
		initText = debugDeviceInfoHelper.getSize(),
		placeholder = debugDeviceInfoHelper.getSize(),
		"Screen size(inches): ",
		{
			debugDeviceInfoHelper.setScreenSize(
				it
			)
		},
	)

	DebugTextFieldView(
		Modifier.fillMaxWidth(),
		initText = debugDeviceInfoHelper.getDp(),
		placeholder = debugDeviceInfoHelper.getDp(),
		title = "Small dp: ",
		setOption = {
			debugDeviceInfoHelper.setSmallDp(it)
		},
	)

	DebugTextFieldView(
		Modifier.fillMaxWidth(),
		initText = debugDeviceInfoHelper.getRealDp(),
		placeholder = debugDeviceInfoHelper.getRealDp(),
		title = "Small real dp: ",
		setOption = {
			debugDeviceInfoHelper.setSmallRealDp(it)
		},
	)

	DebugTextFieldView(
		Modifier.fillMaxWidth(),
		initText = debugDeviceInfoHelper.getRealPx(),
		placeholder = debugDeviceInfoHelper.getRealPx(),
		"Width (px): ",
		{
			debugDeviceInfoHelper.setWidthPx(
				it
			)
		},
	)

	DebugTextFieldView(
		Modifier.fillMaxWidth(),
		initText = debugDeviceInfoHelper.getPx(),
		placeholder = debugDeviceInfoHelper.getPx(),
		"Height (px): ",
		{
			debugDeviceInfoHelper.setHeightPx(
				it
			)
		},
	)

	// Modifier.weight is only available inside a Row scope, so the Row lets the single Save button
	// fill the width.
	Row {
		DebugButtonView(Modifier.weight(1f), "Save") {
			debugDeviceInfoHelper.saveDevice()
		}
	}
}
