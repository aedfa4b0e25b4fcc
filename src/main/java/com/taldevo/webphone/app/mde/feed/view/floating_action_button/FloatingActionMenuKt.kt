/*
 * Shows a titled, rounded card of menu items that fades and scales in and out with the visible
 * flag. FloatingActionMenu owns the animation and passes the same visible value and the caller's
 * modifier to FloatingActionMenuContent. FloatingActionMenuContent draws the card, lays out one
 * FloatingActionMenuItem per model and, each time visible becomes true, moves focus to the title
 * after a delay. Callers control everything through visible; the content keeps only its own
 * remembered focus requester and interaction source.
 */
package com.taldevo.webphone.app.mde.feed.view.floating_action_button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import kotlinx.coroutines.delay

@Composable
fun FloatingActionMenu(
    modifier: Modifier = Modifier,
    title: String,
    menu: List<FloatingActionMenuModel>,
    visible: Boolean
) {
    // Enter and exit both pair a fade with a scale from or to zero, with durations taken from
    // MENU_EXPAND_DURATION_MS and MENU_COLLAPSE_DURATION_MS. The caller's modifier goes to the
    // card inside, while the animated container itself gets a plain Modifier.
    AnimatedVisibility(
        modifier = Modifier,
        visible = visible,
        enter = fadeIn(
            keyframes { durationMillis = MENU_EXPAND_DURATION_MS },
            initialAlpha = 0f
        ) + scaleIn(
            keyframes { durationMillis = MENU_EXPAND_DURATION_MS },
            initialScale = 0f
        ),
        exit = fadeOut(
            keyframes { durationMillis = MENU_COLLAPSE_DURATION_MS }
        ) + scaleOut(
            keyframes { durationMillis = MENU_COLLAPSE_DURATION_MS },
            targetScale = 0f
        ),
        label = "AnimationPreviewFabMenuVisibility"
    ) {
        FloatingActionMenuContent(
            modifier = modifier,
            title = title,
            menu = menu,
            visible = visible
        )
    }
}

@Composable
fun FloatingActionMenuContent(
    modifier: Modifier,
    title: String,
    menu: List<FloatingActionMenuModel>,
    visible: Boolean
) {
    // Both are remembered so the same requester and interaction source survive recomposition, and
    // the effect below asks for focus through the requester attached to the title.
    val focusRequester = remember { FocusRequester() }
    val focusInteraction = remember { MutableInteractionSource() }
    // The shadow comes before clip so it is drawn outside the rounded edge, while the background
    // and children are cut to the 16 dp shape.
    Column(
        modifier = modifier
            .shadow(
                4.dp,
                shape = RoundedCornerShape(16.dp),
                clip = false
            )
            .clip(RoundedCornerShape(16.dp))
            .background(
                MaterialTheme.palette.surface,
                shape = RoundedCornerShape(16.dp)
            )
            .semantics {
                // The column count is the item count plus one, so three items report four, and a
                // row count of -1 marks the row count as unknown.
                collectionInfo = CollectionInfo(
                    rowCount = -1,
                    columnCount = menu.size + 1
                )
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title can take focus and is marked as a heading for accessibility, and it is kept to
        // one line that ends with an ellipsis when too long.
        Text(
            text = title,
            modifier = Modifier
                .heightIn(min = 32.dp)
                .padding(vertical = 8.dp)
                .focusRequester(focusRequester)
                .focusable(interactionSource = focusInteraction)
                .semantics { heading() },
            color = MaterialTheme.palette.text,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
        // Max intrinsic width makes this column as wide as its widest item.
        Column(
            modifier = Modifier.width(IntrinsicSize.Max)
        ) {
            menu.forEach {
                FloatingActionMenuItem(it)
            }
        }

        // Move focus to the title once the menu has had time to appear.
        LaunchedEffect(visible) {
            // The effect restarts whenever visible changes, so hiding the menu within the 500 ms
            // cancels the pending request, and no request is made on hide.
            if (visible) {
                delay(500)
                focusRequester.requestFocus()
            }
        }
    }
}

@Preview
@Composable
fun FloatingActionMenuPreview() {
    // With an empty title and list the preview shows only the card and its blank title line,
    // reporting a column count of one.
    MdeTheme {
        FloatingActionMenu(
            title = "",
            menu = emptyList(),
            visible = true
        )
    }
}
