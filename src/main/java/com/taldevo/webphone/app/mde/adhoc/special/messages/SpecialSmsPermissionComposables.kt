/*
 * Holds two composable lambdas: one draws SpecialSmsPermissionContentView with empty back and
 * click handlers, and the other draws that same content inside a Card.
 */
package com.taldevo.webphone.app.mde.adhoc.special.messages

import androidx.compose.material.Card
import androidx.compose.runtime.Composable

object SpecialSmsPermissionComposables {
    val permissionViewComposable: @Composable () -> Unit = {
        SpecialSmsPermissionContentView(
            onBackPressed = {},
            onClick = {}
        )
    }

    val permissionViewButtonComposable: @Composable () -> Unit = {
        Card {
            // Reuses the lambda above, so any change to it also shows up in the Card version.
            permissionViewComposable()
        }
    }
}
