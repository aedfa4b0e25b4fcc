package com.taldevo.webphone.app.mde.debug.view.items

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.debug.helpers.DebugDisplaySettings
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugButtonView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugCheckBoxView
import com.taldevo.webphone.app.mde.debug.view.genericItems.DebugTextFieldView

/**
 * Each text field gets its value and initial value from the same getter, read when this composable
 * runs. Every edit goes straight to the matching setter.
 */
@Composable
fun DebugDeviceInfoView(debugDeviceInfoHelper: DebugDisplaySettings) {
	DebugCheckBoxView(
		description = "Natural landscape",
		checked = debugDeviceInfoHelper.isCursor(),
	) {
		debugDeviceInfoHelper.setIsLandscape(it)
	}

	DebugCheckBoxView(
		description = "Telephony",
		checked = debugDeviceInfoHelper.isOptimize(),
	) {
		debugDeviceInfoHelper.setHasTelephony(it)
	}

	DebugTextFieldView(
		Modifier.fillMaxWidth(),
		value = debugDeviceInfoHelper.getSize(),
		initialValue = debugDeviceInfoHelper.getSize(),
		"Screen size(inches): ",
		{
			debugDeviceInfoHelper.setScreenSize(
				it
			)
		},
	)

	DebugTextFieldView(
		Modifier.fillMaxWidth(),
		value = debugDeviceInfoHelper.getDp(),
		initialValue = debugDeviceInfoHelper.getDp(),
		description = "Small dp: ",
		onValueChanged = {
			debugDeviceInfoHelper.setSmallDp(it)
		},
	)

	DebugTextFieldView(
		Modifier.fillMaxWidth(),
		value = debugDeviceInfoHelper.getRealDp(),
		initialValue = debugDeviceInfoHelper.getRealDp(),
		description = "Small real dp: ",
		onValueChanged = {
			debugDeviceInfoHelper.setSmallRealDp(it)
		},
	)

	DebugTextFieldView(
		Modifier.fillMaxWidth(),
		value = debugDeviceInfoHelper.getRealPx(),
		initialValue = debugDeviceInfoHelper.getRealPx(),
		"Width (px): ",
		{
			debugDeviceInfoHelper.setWidthPx(
				it
			)
		},
	)

	DebugTextFieldView(
		Modifier.fillMaxWidth(),
		value = debugDeviceInfoHelper.getPx(),
		initialValue = debugDeviceInfoHelper.getPx(),
		"Height (px): ",
		{
			debugDeviceInfoHelper.setHeightPx(
				it
			)
		},
	)

	// Modifier.weight is only available inside a Row, so the Row is needed to compile. With one
	// weight-1 child, the button fills the row's width.
	Row {
		DebugButtonView(Modifier.weight(1f), "Save") {
			// Edits reach the helper one setter at a time, and saveDevice runs only when Save is
			// tapped.
			debugDeviceInfoHelper.saveDevice()
		}
	}
}
