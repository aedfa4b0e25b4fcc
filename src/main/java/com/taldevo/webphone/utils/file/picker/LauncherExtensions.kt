/*
 * Lets launchers whose input is Unit be started with no argument.
 */
package com.taldevo.webphone.utils.file.picker

import androidx.activity.result.ActivityResultLauncher

fun ActivityResultLauncher<Unit>.launch() {
    launch(Unit)
}
