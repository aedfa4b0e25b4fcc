package com.taldevo.webphone.app.mde.ui.theme

import androidx.compose.ui.graphics.Color

// Fixed greys of the design scale (the same values as the palettes' grey slots).
val Gray100 = Color(0xFFF3F4F5)
val Gray700 = Color(0xFF4C5058)
