/*
 * Holds ready-made composable lambdas that draw StatisticsRow in two setups, each available bare
 * or on a surface-colored Surface.
 */
package com.taldevo.webphone.app.mde.settings.view

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.ui.theme.colors.mdeColors

object StatisticsRowSingletons {
    // Row with its default checked state and a no-op change handler
    val defaultStatisticsRow: @Composable () -> Unit = {
        StatisticsRow { }
    }

    /**
     * Reuses defaultStatisticsRow as the Surface content, so the row is the same and only the
     * background is added.
     */
    val defaultStatisticsRowSurface: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.mdeColors.surface,
            content = defaultStatisticsRow
        )
    }

    /**
     * Passes true as the first argument instead of the default, with an empty change handler.
     */
    val enabledStatisticsRow: @Composable () -> Unit = {
        StatisticsRow(
            true,
            { }
        )
    }

    val enabledStatisticsRowSurface: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.mdeColors.surface,
            content = enabledStatisticsRow
        )
    }
}
