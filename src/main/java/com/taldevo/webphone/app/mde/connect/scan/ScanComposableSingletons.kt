/*
 * Holds four fixed composable lambdas: two draw CameraOverlay with its flag false or true and an
 * empty callback, and two wrap those in a Surface.
 */
package com.taldevo.webphone.app.mde.connect.scan

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object ScanComposableSingletons {
  val lambda1: @Composable () -> Unit = {
    CameraOverlay(false, {
    })
  }

  val lambda2: @Composable () -> Unit = {
    Surface(content = ScanComposableSingletons.lambda1)
  }

  val lambda3: @Composable () -> Unit = {
    CameraOverlay(true, {
    })
  }

  val lambda4: @Composable () -> Unit = {
    Surface(content = ScanComposableSingletons.lambda3)
  }
}
