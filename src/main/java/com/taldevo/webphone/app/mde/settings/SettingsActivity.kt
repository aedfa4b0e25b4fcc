/*
 * Hosts the settings screen. onCreate first sets orientation by device category and creates the
 * app-update launcher. It then sets Compose content that puts SettingsNavigation inside a
 * fixed-size, rounded-clipped box. A back tap inside the navigation finishes the activity.
 */
package com.taldevo.webphone.app.mde.settings

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.settings.navigation.SettingsNavigation
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.utils.app_update_launcher.AppUpdateLauncherProvider
import com.taldevo.webphone.app.mde.utils.app_update_launcher.UpdateLauncher
import device.DeviceCategoryProviderFactory

class SettingsActivity : ComponentActivity() {
    /**
     * Assigned in onCreate before setContent, because the composition passes it to
     * SettingsNavigation; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appUpdateLauncher: UpdateLauncher

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tablets follow the sensor in all orientations, while every other device is held in
        // portrait. Both this and the launcher are set before super.onCreate runs.
        if (DeviceCategoryProviderFactory().create(applicationContext).isTablet()) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        appUpdateLauncher = AppUpdateLauncherProvider.create(this)
        super.onCreate(savedInstanceState)
        setContent {
            MdeTheme {
                // The outer box fixes the content area at 520 by 560 dp with no set background. It
                // also exposes test tags as resource ids for everything inside it.
                Box(
                    modifier = Modifier
                        .background(Color.Unspecified)
                        .size(width = 520.dp, height = 560.dp)
                        .semantics { testTagsAsResourceId = true },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The inner box clips SettingsNavigation to 12 dp rounded corners. It takes
                    // the size of its content and is anchored at the outer box's top start.
                    Box(
                        modifier = Modifier.clip(shape = RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        SettingsNavigation(
                            appUpdateLauncher = appUpdateLauncher,
                            onBackTapped = { finish() })
                    }
                }
            }
        }
    }
}
