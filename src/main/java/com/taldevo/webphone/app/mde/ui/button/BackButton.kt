/*
 * Draws a 20 dp back icon that calls onBackPressed when tapped. By default it is tinted with the
 * theme palette's icon colour, and it carries a test tag for UI tests.
 */
package com.taldevo.webphone.app.mde.ui.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.palette.iconColor,
    onBackPressed: () -> Unit
) {
    val image = painterResource(R.drawable.ic_back)
    val contentDescription = stringResource(R.string.back_button_desc)
    // Padding comes before size, so the 18 dp bottom gap lies outside the 20 dp icon. Clickable
    // comes last, so only the 20 dp icon area responds to taps.
    Icon(
        painter = image,
        contentDescription = contentDescription,
        modifier = modifier
            .padding(bottom = 18.dp)
            .testTag("btn_back")
            .size(20.dp)
            .clickable { onBackPressed() },
        tint = tint
    )
}
