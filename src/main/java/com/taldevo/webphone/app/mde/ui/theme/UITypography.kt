package com.taldevo.webphone.app.mde.ui.theme

import androidx.compose.material.Typography

/** The app's typography outside a composition (for styles built in plain code). */
class UITypography {
    fun getPrimaryTypography(): Typography = fonts.typography
}
