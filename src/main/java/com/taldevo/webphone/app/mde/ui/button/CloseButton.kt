package com.taldevo.webphone.app.mde.ui.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R

/** A close ("X") icon that calls onClose when tapped; the scan screen's way out. */
@Composable
fun CloseButton(modifier: Modifier, tint: Color, onClose: () -> Unit) {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.close_button_desc),
        modifier = modifier
            .testTag("btn_close")
            .size(24.dp)
            .clickable { onClose() },
        tint = tint
    )
}
