/*
 * Renders a full-width bar with a phone icon and a one-line label at the start and a stop button
 * at the end, placed by a ConstraintLayout. The only input is the stopClicked callback, which the
 * button calls directly. The composable keeps no state of its own, and the preview wraps it in
 * MdeTheme with a no-op callback.
 */
package com.taldevo.webphone.app.mde.feed.view.universal_control

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.button.MdeButtonDefaults
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

/**
 * Stateless: every click goes straight to stopClicked, so the caller decides what stopping does
 * and whether the bar stays on screen.
 */
@Composable
fun UniversalControlView(stopClicked: () -> Unit) {
    // Merging descendants makes accessibility services read the whole bar as one node. The icon
    // has no content description, so the label and button texts are what get announced.
    ConstraintLayout(
        modifier = Modifier
            .background(MaterialTheme.palette.background)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
    ) {
        // The destructured references must each be bound with constrainAs to exactly one child
        // below.
        val (rowRef, buttonRef) = createRefs()

        // Icon and label on the start side, vertically centered
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .padding(start = 12.dp, top = 12.dp, bottom = 12.dp)
                .constrainAs(rowRef) {
                    start.linkTo(parent.start)
                    // Linking top and bottom to the parent with the default bias centres the row
                    // vertically, including when the button, with its 16dp vertical padding, is
                    // the taller child.
                    linkTo(top = parent.top, bottom = parent.bottom)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_smartphone),
                contentDescription = null,
                modifier = Modifier,
                tint = MaterialTheme.palette.onBackground
            )

            // Fixed 12dp gap between the icon and the label.
            Spacer(modifier = Modifier.width(12.dp))

            // With maxLines = 1 and Ellipsis, a long translated label is cut off on one line
            // instead of making the bar taller.
            Text(
                text = stringResource(id = R.string.feed_universal_control_text),
                modifier = Modifier,
                color = MaterialTheme.palette.onBackground,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium)
            )
        }

        // Stop button on the end side, vertically centered
        Button(
            onClick = stopClicked,
            modifier = Modifier
                .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
                .constrainAs(buttonRef) {
                    end.linkTo(parent.end)
                    linkTo(top = parent.top, bottom = parent.bottom)
                },
            elevation = MdeButtonDefaults.elevation(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.palette.buttonBackground
            )
        ) {
            // The text uses the palette's background colour, which contrasts with the button's
            // buttonBackground fill as an inverted pair.
            Text(
                text = stringResource(id = R.string.feed_universal_control_button),
                fontSize = 14.sp,
                modifier = Modifier,
                color = MaterialTheme.palette.background
            )
        }
    }
}

/**
 * This is a preview-only entry point: MdeTheme supplies the theme, and the empty lambda leaves the
 * button inert.
 */
@Preview
@Composable
fun UniversalControlViewPreview() {
    MdeTheme {
        UniversalControlView(stopClicked = {})
    }
}
