package preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

// Multipreview annotations of the screens (Android Studio previews only; no effect at run time).

@Preview(name = "Phone", device = "spec:width=411dp,height=891dp", showBackground = true)
annotation class PhonePreview

@Preview(name = "Tablet", device = "spec:width=800dp,height=1280dp,dpi=240", showBackground = true)
annotation class TabletPreview

@Preview(name = "Tablet landscape", device = "spec:width=1280dp,height=800dp,dpi=240", showBackground = true)
annotation class TabletLandscapePreview

@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class ThemeAwarePreview

@PhonePreview
@TabletPreview
annotation class DevicePreviews

@PhonePreview
@TabletPreview
@TabletLandscapePreview
annotation class MultiPreview

@PhonePreview
@ThemeAwarePreview
annotation class StandardPreviews

@PhonePreview
annotation class ScreenPreview

@PhonePreview
@TabletPreview
annotation class ScreenPreviews
