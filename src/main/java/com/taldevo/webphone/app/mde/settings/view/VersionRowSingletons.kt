package com.taldevo.webphone.app.mde.settings.view

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import swupdate.SwUpdateType

// Sample version rows for each update type, each also wrapped in a Surface.
object VersionRowSingletons {
    /**
     * Third argument false, update type GoodToGo; both trailing lambdas are empty, so callbacks
     * from this row do nothing.
     */
    val lambda1Content: @Composable () -> Unit = {
        versionRow(
            false,
            "1.2.3",
            false,
            SwUpdateType.GoodToGo,
            { },
            { }
        )
    }
    /**
     * Reuses lambda1Content instead of repeating the call, so editing an odd-numbered row also
     * changes its wrapped pair.
     */
    val lambda2Content: @Composable () -> Unit = {
        Surface(content = lambda1Content)
    }
    /**
     * Same arguments as lambda1Content except the update type, Suggested.
     */
    val lambda3Content: @Composable () -> Unit = {
        versionRow(
            false,
            "1.2.3",
            false,
            SwUpdateType.Suggested,
            { },
            { }
        )
    }
    /**
     * Surface around lambda3Content.
     */
    val lambda4Content: @Composable () -> Unit = {
        Surface(
            content = lambda3Content
        )
    }
    /**
     * Recommended completes the three update types with the third argument false.
     */
    val lambda5Content: @Composable () -> Unit = {
        versionRow(
            false,
            "1.2.3",
            false,
            SwUpdateType.Recommended,
            { },
            { }
        )
    }
    /**
     * Wraps lambda5Content.
     */
    val lambda6Content: @Composable () -> Unit = {
        Surface(
            content = lambda5Content
        )
    }
    /**
     * From here the third argument is true, and the three types repeat in the same order, giving
     * six distinct combinations.
     */
    val lambda7Content: @Composable () -> Unit = {
        versionRow(
            false,
            "1.2.3",
            true,
            SwUpdateType.GoodToGo,
            { },
            { }
        )
    }
    /**
     * Wraps lambda7Content.
     */
    val lambda8Content: @Composable () -> Unit = {
        Surface(
            content = lambda7Content
        )
    }
    /**
     * Suggested with the third argument true.
     */
    val lambda9Content: @Composable () -> Unit = {
        versionRow(
            false,
            "1.2.3",
            true,
            SwUpdateType.Suggested,
            { },
            { }
        )
    }
    /**
     * Wraps lambda9Content.
     */
    val lambda10Content: @Composable () -> Unit = {
        Surface(
            content = lambda9Content
        )
    }
    /**
     * Last combination; every row passes "1.2.3".
     */
    val lambda11Content: @Composable () -> Unit = {
        versionRow(
            false,
            "1.2.3",
            true,
            SwUpdateType.Recommended,
            { },
            { }
        )
    }
    /**
     * Wraps lambda11Content, closing the six bare and wrapped pairs.
     */
    val lambda12Content: @Composable () -> Unit = {
        Surface(
            content = lambda11Content
        )
    }
}
