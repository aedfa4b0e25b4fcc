/*
 * Holds four composable lambdas in two pairs. Each odd-numbered lambda renders SettingsItem with
 * 20dp horizontal padding, text from string resources and a click handler that does nothing. The
 * even-numbered lambda after it places that item inside a Surface.
 */
package com.taldevo.webphone.app.mde.settings.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R

internal object SettingsItemSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        // Compared with lambda3, this one uses a different title, a blank subtitle and showIcon
        // set to false.
        SettingsItem(
            modifier = Modifier.padding(
                horizontal = 20.dp
            ),
            title = stringResource(id = R.string.mde_settings_android_preview_device_name),
            subtitle = "",
            showIcon = false,
            onItemClick = {},
        )
    }

    val lambda2: @Composable () -> Unit = @Composable {
        Surface(content = lambda1)
    }

    val lambda3: @Composable () -> Unit = @Composable {
        // Keeps lambda1's padding and no-op click, but takes its subtitle from a resource and
        // turns the icon on.
        SettingsItem(
            modifier = Modifier.padding(
                horizontal = 20.dp
            ),
            title = stringResource(id = R.string.mde_settings_example_preview_non_advanced_feature),
            subtitle = stringResource(id = R.string.mde_settings_example_preview_non_advanced_feature_subtitle),
            showIcon = true,
            onItemClick = {},
        )
    }

    val lambda4: @Composable () -> Unit = @Composable {
        Surface(content = lambda3)
    }
}
