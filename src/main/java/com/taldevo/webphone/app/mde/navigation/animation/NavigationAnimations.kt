/*
 * Builds the Compose enter and exit transitions used between screens, all from a single set of
 * timing and scale constants. Every tween runs 300 ms, but only the fades and scales wait 90 ms
 * first, while the slides start at once. Each direction enum picks which way the motion goes: a
 * scale direction sets the start or target scale, and a slide edge or side sets the sign of the
 * offset. Inside each function the call with named arguments resolves to the Compose library
 * function of the same name, not back to itself.
 */
package com.taldevo.webphone.app.mde.navigation.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically

object NavigationAnimations {
    private const val DURATION_MILLIS = 300
    /**
     * Applied to fades and scales only; the slide functions leave delayMillis out, so they have no
     * delay.
     */
    private const val DELAY_MILLIS = 90
    /**
     * Paired with SCALE_FACTOR_SMALL so that each direction shrinks or grows on both enter and
     * exit.
     */
    private const val SCALE_FACTOR_LARGE = 1.2f
    private const val SCALE_FACTOR_SMALL = 0.8f

    fun fadeIn(): EnterTransition =
        fadeIn(
            animationSpec = tween(
                durationMillis = DURATION_MILLIS,
                delayMillis = DELAY_MILLIS,
            ),
        )

    fun fadeOut(): ExitTransition =
        fadeOut(
            animationSpec = tween(
                durationMillis = DURATION_MILLIS,
                delayMillis = DELAY_MILLIS,
            ),
        )

    @Suppress("unused")
    fun scaleIn(
        direction: TransitionDirection = TransitionDirection.Inwards,
    ): EnterTransition = when (direction) {
        // Content enters at 1.2x and shrinks to full size, matching the Inwards exit, which
        // shrinks to 0.8x.
        TransitionDirection.Inwards ->
            scaleIn(
                animationSpec = tween(
                    durationMillis = DURATION_MILLIS,
                    delayMillis = DELAY_MILLIS,
                ),
                initialScale = SCALE_FACTOR_LARGE,
            )

        // Content grows from 0.8x to full size, matching the Outwards exit, which grows to 1.2x.
        TransitionDirection.Outwards ->
            scaleIn(
                animationSpec = tween(
                    durationMillis = DURATION_MILLIS,
                    delayMillis = DELAY_MILLIS,
                ),
                initialScale = SCALE_FACTOR_SMALL,
            )
    }

    @Suppress("unused")
    fun scaleOut(
        direction: TransitionDirection = TransitionDirection.Inwards,
    ): ExitTransition = when (direction) {
        // The exiting content shrinks toward 0.8x while it fades out.
        TransitionDirection.Inwards ->
            scaleOut(
                animationSpec = tween(
                    durationMillis = DURATION_MILLIS,
                    delayMillis = DELAY_MILLIS,
                ),
                targetScale = SCALE_FACTOR_SMALL,
            )

        // The exiting content grows toward 1.2x.
        TransitionDirection.Outwards ->
            scaleOut(
                animationSpec = tween(
                    durationMillis = DURATION_MILLIS,
                    delayMillis = DELAY_MILLIS,
                ),
                targetScale = SCALE_FACTOR_LARGE,
            )
    }

    @Suppress("unused")
    fun slideInHorizontally(direction: TransitionEdge = TransitionEdge.Start): EnterTransition =
        slideInHorizontally(
            animationSpec = tween(
                durationMillis = DURATION_MILLIS,
            ),
        ) {
            // `it` is the full width of the content in pixels, so the slide covers exactly one
            // width. Example: at 1080 px, Start begins at x = -1080, off the left, and End begins
            // at +1080.
            when (direction) {
                TransitionEdge.Start -> -it
                TransitionEdge.End -> it
            }
        }

    @Suppress("unused")
    fun slideInVertically(direction: TransitionSide = TransitionSide.Top): EnterTransition =
        slideInVertically(
            animationSpec = tween(
                durationMillis = DURATION_MILLIS,
            ),
        ) {
            // `it` is the full height of the content; Top enters from -height, above the visible
            // area, and Bottom enters from +height, below it.
            when (direction) {
                TransitionSide.Top -> -it
                TransitionSide.Bottom -> it
            }
        }

    @Suppress("unused")
    fun slideOutHorizontally(direction: TransitionEdge = TransitionEdge.Start): ExitTransition =
        slideOutHorizontally(
            animationSpec = tween(
                durationMillis = DURATION_MILLIS,
            ),
        ) {
            // The exit moves toward the same edge an enter with that value comes from. Example:
            // Start leaves by sliding to -width.
            when (direction) {
                TransitionEdge.Start -> -it
                TransitionEdge.End -> it
            }
        }

    @Suppress("unused")
    fun slideOutVertically(direction: TransitionSide = TransitionSide.Top): ExitTransition =
        slideOutVertically(
            animationSpec = tween(
                durationMillis = DURATION_MILLIS,
            ),
        ) {
            // Top leaves upward to -height and Bottom leaves downward to +height, the reverse of
            // slideInVertically with the same side.
            when (direction) {
                TransitionSide.Top -> -it
                TransitionSide.Bottom -> it
            }
        }
}
