/*
 * Opens the overlay permission settings screen through OverlayUtils, then closes itself
 * immediately.
 */
package com.taldevo.overlay

import android.app.Activity
import android.os.Bundle

class OverlayActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OverlayUtils(applicationContext).launch()
        finish()
    }
}
