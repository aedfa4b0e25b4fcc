/*
 * Defines a composable that shows "Hello <name>!" with the caller's modifier. A design-time
 * preview renders it for "Android" inside MdeTheme.
 */
package com.taldevo.webphone.main

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme

@Composable
fun Greeting(
    name: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = "Hello $name!",
        modifier = modifier,
    )
}

@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
    MdeTheme {
        Greeting("Android")
    }
}
