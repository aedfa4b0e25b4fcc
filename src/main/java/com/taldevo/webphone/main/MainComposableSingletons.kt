/*
 * Keeps the screen's composable lambdas as object properties, so each one is created once and
 * reused. They nest: themedScaffold wraps greetingScaffold in MdeTheme, and greetingScaffold fills
 * the screen with a Scaffold whose content is paddedGreeting.
 */
package com.taldevo.webphone.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme

// Main screen content: the "MDE" greeting inside a full-size scaffold, wrapped in the app theme.
object MainComposableSingletons {
  /**
   * Takes the Scaffold's content padding and applies it to the greeting's modifier.
   */
  val paddedGreeting: @Composable (PaddingValues) -> Unit = { innerPadding ->
          Greeting(
              name = "MDE",
        modifier = Modifier.padding(innerPadding))
      }
    
  val greetingScaffold: @Composable () -> Unit = {
          Scaffold(
              modifier = Modifier.fillMaxSize(), 
              content = paddedGreeting)
      }
    
  val themedScaffold: @Composable () -> Unit = {
          MdeTheme(content = greetingScaffold)
      }
    
}
