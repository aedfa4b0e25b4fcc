/*
 * Holds one lambda that shows CodeView with the text "ABC" and a handler that ignores edits, and a
 * second that places the first inside a Surface.
 */
package com.taldevo.webphone.app.mde.connect.pin

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

// Shared composable lambdas for the code view previews in CodeView.kt.
object CodeViewSingletons {

    @JvmField
    var lambda1: @Composable () -> Unit = {
        CodeView(code = TextFieldValue("ABC"), onValueChange = { })
    }

    /**
     * This reads lambda1 when it runs, not when it is created.
     */
    @JvmField
    var lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }

    fun getLambda1(): @Composable () -> Unit {
        return lambda1
    }

    fun getLambda2(): @Composable () -> Unit {
        return lambda2
    }
}
