/*
 * Holds two composable lambdas for the settings license screen. One draws the license text as a
 * lazy-list item and ignores its Int argument. The other shows LicenseView with an empty callback.
 */
package com.taldevo.webphone.app.mde.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taldevo.webphone.app.mde.ui.text.largeStringResource

internal object LicenseViewComposables {
    // Item content of the license list; the text is built from two resource ids.
    val licenseTextItem: @Composable LazyItemScope.(Int) -> Unit = {
        Text(
            text = largeStringResource(2131755035, 2131821393),
            modifier = Modifier
                .padding(20.dp),
            style = MaterialTheme.typography.body1.copy(fontSize = 11.sp)
        )
    }

    /**
     * The trailing lambda given to LicenseView is empty, so whatever LicenseView invokes through
     * it does nothing here.
     */
    val licenseView: @Composable () -> Unit = {
        LicenseView {}
    }
}
