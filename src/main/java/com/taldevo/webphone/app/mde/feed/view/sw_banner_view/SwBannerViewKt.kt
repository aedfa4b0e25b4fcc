/*
 * Renders a software-update banner in Compose. SwBannerStateFrom turns an UpdateType into an
 * SwBannerState that holds the title text, the update button text and a background color.
 * SwBannerView paints that background, adds padding and then draws one of two layouts, chosen by
 * isLarge. Both layouts use the same update button and dismiss text button, and each is wired to
 * the caller's updateClick and updateDismissClick. All colors are read from MaterialTheme.palette,
 * so these functions must run inside a theme such as MdeTheme, as the previews do.
 */
package com.taldevo.webphone.app.mde.feed.view.sw_banner_view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwBannerState
import com.taldevo.webphone.app.mde.feed.logic.sw_update.UpdateType
import com.taldevo.webphone.app.mde.ui.button.StrongGrayBorderedButton
import preview.DevicePreviews
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette

/**
 * Resolves the text resource when it composes and applies the SemiBold button text style and the
 * colors from SwUpdateButtonColors. The modifier goes on unchanged, so the caller decides the
 * width: intrinsic width in the large layout, full width in the standard one.
 */
@Composable
private fun BannerButton(
    textRes: Int,
    onClick: () -> Unit,
    modifier: Modifier
) = StrongGrayBorderedButton(
    buttonText = stringResource(id = textRes),
    textColor = MaterialTheme.palette.textPrimary,
    textStyle = MaterialTheme.typography.button.copy(fontWeight = FontWeight.SemiBold),
    buttonBackgroundColor = SwUpdateButtonColors(),
    modifier = modifier,
    onClick = onClick
)

/**
 * A TextButton with a fixed 16dp content padding around the label. The added semantics role
 * reports the control as a button to accessibility services.
 */
@Composable
private fun ClickableTextComponent(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit
) = TextButton(
    modifier = modifier.semantics { role = Role.Button },
    onClick = onClick,
    contentPadding = PaddingValues(16.dp)
) {
    Text(
        text = text,
        color = MaterialTheme.palette.textPrimary,
        style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold),
    )
}

/**
 * Puts everything in one row, vertically centered: the title first, then dismiss, then update.
 */
@Composable
private fun SwBannerLargeView(
    state: SwBannerState,
    updateClick: () -> Unit,
    updateDismissClick: () -> Unit,
) = Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    Text(
        text = stringResource(state.titleResourceId),
        color = MaterialTheme.palette.textPrimary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
    )
    // The weighted spacer takes all leftover width, which keeps the title at the start and pushes
    // both actions to the end of the row.
    Spacer(modifier = Modifier.weight(1f))
    // The 24dp horizontal padding separates dismiss from the title and from the update button. It
    // is added on top of the button's own 16dp content padding.
    ClickableTextComponent(
        text = stringResource(id = R.string.software_update_dismiss_button_rebranding),
        modifier = Modifier.padding(horizontal = 24.dp),
        onClick = updateDismissClick,
    )
    BannerButton(
        textRes = state.updateButtonTextResourceId,
        onClick = updateClick,
        modifier = Modifier,
    )
    // Insets the update button 8dp further from the end. Together with the outer 24dp padding of
    // SwBannerView, its right edge sits 32dp from the banner edge.
    Spacer(modifier = Modifier.width(8.dp))
}

/**
 * Stacks the content vertically: the title, a 20dp gap, a full-width update button, then a
 * full-width dismiss button. Unlike the large row, dismiss comes after update here.
 */
@Composable
private fun SwBannerStandardView(
    state: SwBannerState,
    updateClick: () -> Unit,
    updateDismissClick: () -> Unit,
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // Full width plus start alignment keeps the title left-aligned even though the column centers
    // its children. The extra 12dp inset adds to the outer 24dp, giving 36dp per side.
    Text(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        text = stringResource(state.titleResourceId),
        color = MaterialTheme.palette.textPrimary,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.body1,
    )
    Spacer(modifier = Modifier.height(20.dp))
    BannerButton(
        textRes = state.updateButtonTextResourceId,
        onClick = updateClick,
        modifier = Modifier.fillMaxWidth(),
    )
    ClickableTextComponent(
        text = stringResource(id = R.string.software_update_dismiss_button_rebranding),
        modifier = Modifier.fillMaxWidth(),
        onClick = updateDismissClick,
    )
}

@Composable
private fun SwUpdateButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = MaterialTheme.palette.buttonSecondary,
    contentColor = MaterialTheme.palette.textPrimary,
    disabledBackgroundColor = MaterialTheme.palette.disabledBackground,
    disabledContentColor = MaterialTheme.palette.disabledContent
)



/**
 * Marked Composable because it reads MaterialTheme.palette, so it can only be called during
 * composition. The when is used as an expression, so it must cover every UpdateType, and a new
 * type will not compile without its own branch.
 */
@Composable
fun SwBannerStateFrom(
    bannerType: UpdateType
): SwBannerState = when (bannerType) {
    UpdateType.Suggested -> SwBannerState(
        titleResourceId = R.string.suggested_software_update_title_rebrand,
        updateButtonTextResourceId = R.string.suggested_software_update_button_rebrand,
        backgroundColor = MaterialTheme.palette.inline,
    )

    UpdateType.Recommended -> SwBannerState(
        titleResourceId = R.string.recommended_software_update_title_rebrand,
        updateButtonTextResourceId = R.string.recommended_software_update_button_rebrand,
        backgroundColor = MaterialTheme.palette.highlightSurface,
    )
}


/**
 * Chains the modifiers in a set order: fillMaxWidth, then background, then padding. Because
 * background comes before padding, the color also fills the 24dp by 16dp padded area.
 */
@Composable
fun SwBannerView(
    state: SwBannerState,
    updateClick: () -> Unit,
    updateDismissClick: () -> Unit,
    isLarge: Boolean,
    modifier: Modifier = Modifier
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .background(color = state.backgroundColor)
        .padding(horizontal = 24.dp, vertical = 16.dp)
) {
    // The caller decides the layout: true gives the single-row SwBannerLargeView, false gives the
    // stacked SwBannerStandardView.
    if (isLarge) {
        SwBannerLargeView(
            state = state,
            updateClick = updateClick,
            updateDismissClick = updateDismissClick,
        )
    } else {
        SwBannerStandardView(
            state = state,
            updateClick = updateClick,
            updateDismissClick = updateDismissClick,
        )
    }
}

/**
 * The large previews use DevicePreviews, while the standard ones use a plain Preview. All previews
 * pass no-op click lambdas and wrap the banner in MdeTheme so that the palette resolves.
 */
@DevicePreviews
@Composable
fun BannerLargeSuggestedViewLightPreview() = MdeTheme {
    SwBannerView(
        state = SwBannerStateFrom(bannerType = UpdateType.Suggested),
        updateClick = {},
        updateDismissClick = {},
        isLarge = true,
    )
}

@DevicePreviews
@Composable
fun BannerLargeRecommendedViewLightPreview() = MdeTheme {
    SwBannerView(
        state = SwBannerStateFrom(bannerType = UpdateType.Recommended),
        updateClick = {},
        updateDismissClick = {},
        isLarge = true,
    )
}

@Preview
@Composable
fun BannerStandardSuggestedViewLightPreview() = MdeTheme {
    SwBannerView(
        state = SwBannerStateFrom(bannerType = UpdateType.Suggested),
        updateClick = {},
        updateDismissClick = {},
        isLarge = false,
    )
}

@Preview
@Composable
fun BannerStandardRecommendedViewLightPreview() = MdeTheme {
    SwBannerView(
        state = SwBannerStateFrom(bannerType = UpdateType.Recommended),
        updateClick = {},
        updateDismissClick = {},
        isLarge = false,
    )
}
