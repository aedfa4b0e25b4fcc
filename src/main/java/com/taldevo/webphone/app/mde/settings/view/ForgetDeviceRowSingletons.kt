/*
 * Holds three composable lambdas around ForgetDeviceRow. The first renders a bold label from a
 * string resource, sized 17sp with a 22sp line height and colored with the theme's primary text
 * color. The second renders ForgetDeviceRow with fixed hub and peer names and a click handler that
 * does nothing. The third places the second inside a Surface.
 */
package com.taldevo.webphone.app.mde.settings.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.colors.mdeColors

internal object ForgetDeviceRowSingletons {
    /**
     * Its RowScope receiver means it can only be invoked as content inside a Row-style scope, not
     * on its own.
     */
    val lambda1: @Composable RowScope.() -> Unit = @Composable {
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.mde_forget_device_name_content_description),
            style = MaterialTheme.typography.h2.copy(
                color = MaterialTheme.mdeColors.textPrimary,
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
                lineHeight = 22.sp,
            ),
        )
    }

    val lambda2: @Composable () -> Unit = @Composable {
        ForgetDeviceRow(
            hubName = "My PC",
            peerName = "Dell XPS 13 Plus",
            onForgetClick = {}
        )
    }

    val lambda3: @Composable () -> Unit = @Composable {
        Surface(content = lambda2)
    }
}
