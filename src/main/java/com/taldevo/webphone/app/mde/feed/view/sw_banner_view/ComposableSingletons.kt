/*
 * Holds eight fixed composable lambdas that draw SwBannerView for the Suggested and Recommended
 * update types, with empty callbacks. Each bare lambda has a partner that wraps it in a Material
 * Surface. The wrapping fields read the bare ones while the object initializes, so each bare field
 * must stay declared above its partner.
 */
package com.taldevo.webphone.app.mde.feed.view.sw_banner_view

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.feed.logic.sw_update.UpdateType

@Suppress("ktlint")
internal object ComposableSingletons {
    /**
     * Only this lambda passes a fifth argument, Modifier; the others call with four.
     */
    val suggestedBannerPlain: @Composable () -> Unit = {
        SwBannerView(state = SwBannerStateFrom(UpdateType.Suggested), { }, { }, false, Modifier)
    }

    val suggestedBannerButton: @Composable () -> Unit = {
        Surface(content = suggestedBannerPlain)
    }

    val recommendedBannerPlain: @Composable () -> Unit = {
        SwBannerView(state = SwBannerStateFrom(UpdateType.Recommended), { }, { }, false)
    }

    val recommendedBannerButton: @Composable () -> Unit = {
        Surface(content = recommendedBannerPlain)
    }

    /**
     * The Switch lambdas differ from the Plain ones only in passing true as the fourth argument
     * instead of false.
     */
    val suggestedBannerSwitch: @Composable () -> Unit = {
        SwBannerView(state = SwBannerStateFrom(UpdateType.Suggested), { }, { }, true)
    }

    val suggestedBannerSwitchButton: @Composable () -> Unit = {
        Surface(content = suggestedBannerSwitch)
    }

    val recommendedBannerSwitch: @Composable () -> Unit = {
        SwBannerView(state = SwBannerStateFrom(UpdateType.Recommended), { }, { }, true)
    }

    val recommendedBannerSwitchButton: @Composable () -> Unit = {
        Surface(content = recommendedBannerSwitch)
    }
}
