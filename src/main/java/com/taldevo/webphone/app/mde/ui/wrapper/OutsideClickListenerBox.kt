/*
 * Draws an empty, transparent box that runs a callback when tapped, but only while the caller's
 * isActive lambda returns true. The caller's modifier sets its size and position. The box is
 * hidden from accessibility services. noRippleClickable supplies click handling with no visual
 * feedback.
 */
package com.taldevo.webphone.app.mde.ui.wrapper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.zIndex

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OutsideClickListenerBox(isActive: () -> Boolean, modifier: Modifier, onClick: () -> Unit) {
    // invisibleToUser keeps accessibility services from exposing this content-free overlay as an
    // element.
    val modifier2 = modifier.semantics { invisibleToUser() }
    // While active the box catches clicks; otherwise it is pushed behind its siblings.
    val clickModifier = if (isActive()) {
        Modifier.noRippleClickable(onClick)
    } else {
        Modifier.zIndex(-1.0f)
    }
    Box(modifier2.then(clickModifier).background(Color.Transparent))
}

/**
 * composed gives each modified element its own remembered MutableInteractionSource, and indication
 * = null removes the ripple.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    }
