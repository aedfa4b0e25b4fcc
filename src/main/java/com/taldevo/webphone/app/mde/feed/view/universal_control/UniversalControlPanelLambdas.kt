/*
 * Keeps one instance of each composable lambda as an object property, each delegating to one
 * content object; DividerContent reads boxContent from here.
 */
package com.taldevo.webphone.app.mde.feed.view.universal_control

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.taldevo.webphone.app.mde.feed.view.universal_control.BoxContent
import com.taldevo.webphone.app.mde.feed.view.universal_control.ButtonContent
import com.taldevo.webphone.app.mde.feed.view.universal_control.DividerContent

object UniversalControlPanelLambdas {
    val buttonContent: @Composable RowScope.() -> Unit = {
        with(ButtonContent) {
            buildButtonLabel()
        }
    }
    val boxContent: @Composable () -> Unit = {
        BoxContent.buildBox()
    }
    val dividerContent: @Composable () -> Unit = {
        DividerContent.buildDivider()
    }
}
