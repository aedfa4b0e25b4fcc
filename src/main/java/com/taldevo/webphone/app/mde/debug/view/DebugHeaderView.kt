/*
 * Draws the clickable header row of a collapsible debug section, with a bold title across the row
 * and an up or down arrow at its right edge. The header holds no expansion state of its own. A tap
 * reports the inverted value of debugSectionData.expanded to the caller, and the arrow changes
 * only when the caller recomposes with updated data.
 */
package com.taldevo.webphone.app.mde.debug.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taldevo.webphone.app.mde.debug.DebugSectionData
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

@Composable
fun DebugHeaderView(
    debugSectionData: DebugSectionData,
    onHeaderClick: (Boolean) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .background(MaterialTheme.palette.surface)
            .clickable {
                // Sends the requested new state, for example false when the section is currently
                // expanded.
                onHeaderClick(!debugSectionData.expanded)
            }
            .padding(8.dp)
    ) {
        val (text, image) = createRefs()
        Text(
            debugSectionData.headerText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .constrainAs(text) {
                    // Linking the title to all four parent edges centres it vertically. Because of
                    // fillMaxWidth it also spans the whole row, so the icon is drawn over its end
                    // rather than pushing it aside.
                    linkTo(
                        start = parent.start,
                        top = parent.top,
                        end = parent.end,
                        bottom = parent.bottom
                    )
                },
            color = MaterialTheme.palette.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
        Icon(
            imageVector = if (debugSectionData.expanded) {
                Icons.Default.KeyboardArrowUp
            } else {
                Icons.Default.KeyboardArrowDown
            },
            contentDescription = "image",
            modifier = Modifier
                .size(40.dp)
                .constrainAs(image) {
                    // The icon is pinned to the parent's end and centred between its top and
                    // bottom, independent of the title's constraints.
                    end.linkTo(parent.end)
                    linkTo(top = parent.top, bottom = parent.bottom)
                },
            tint = MaterialTheme.palette.primaryIcon
        )
    }
}
