/*
 * Shows the feed's bottom area: a stop control while isControlVisible is true, otherwise a sliding
 * update banner for a non-null updateType. The same two inputs also pick the system bar styling,
 * so the bars and the box content change together. When the control is hidden and there is an
 * update, the navigation bar takes the banner's background color; otherwise the themed status and
 * navigation bars apply.
 */
package com.taldevo.webphone.app.mde.feed.view.bottom_banner

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.feed.logic.sw_update.UpdateType
import com.taldevo.webphone.app.mde.feed.view.sw_banner_view.SwBannerStateFrom
import com.taldevo.webphone.app.mde.feed.view.sw_banner_view.SwBannerView
import com.taldevo.webphone.app.mde.feed.view.universal_control.UniversalControlView
import com.taldevo.webphone.app.mde.ui.SystemNavigationBar
import com.taldevo.webphone.app.mde.ui.ThemedSystemStatusAndNavigationBars
import com.taldevo.webphone.app.mde.ui.animation.AnimationWrapperView
import com.taldevo.webphone.app.mde.ui.animation.SlideAnimatedValueVisibility
import com.taldevo.webphone.app.mde.ui.theme.isLightTheme

/**
 * isDismissVisible is not used to show or hide anything here; it only reaches the banner as its
 * isLarge flag.
 */
@Composable
fun BottomBannerView(
    modifier: Modifier,
    updateType: UpdateType?,
    isControlVisible: Boolean,
    stopClick: () -> Unit,
    updateClick: () -> Unit,
    updateDismissClick: () -> Unit,
    isDismissVisible: Boolean
) {
    // The navigation bar follows the update banner while it is shown
    if (!isControlVisible && updateType != null) {
        SystemNavigationBar(
            isLightTheme(),
            SwBannerStateFrom(updateType).backgroundColor
        )
    } else {
        // This branch covers every other case, for example isControlVisible=false with
        // updateType=null, where no banner is drawn.
        ThemedSystemStatusAndNavigationBars()
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The control and the banner are centered in the same Box, and the wrapper receives the
        // visibility flag itself.
        AnimationWrapperView(isControlVisible) {
            UniversalControlView(
                stopClicked = stopClick,
            )
        }
        if (!isControlVisible) {
            // The banner state comes from the same SwBannerStateFrom mapping that colors the
            // navigation bar above, so bar and banner share a background color.
            SlideAnimatedValueVisibility(updateType) {
                SwBannerView(
                    state = SwBannerStateFrom(it),
                    updateClick = updateClick,
                    updateDismissClick = updateDismissClick,
                    isLarge = isDismissVisible
                )
            }
        }
    }
}
