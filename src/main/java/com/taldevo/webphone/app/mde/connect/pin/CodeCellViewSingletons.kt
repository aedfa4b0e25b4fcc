/*
 * Holds four composable lambdas. Two show CodeView with no argument or with 'W', and two wrap each
 * of those in a Surface by passing the earlier lambda as content. Each getter returns its field's
 * current value.
 */
package com.taldevo.webphone.app.mde.connect.pin

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

// Shared composable lambdas for the code cell previews in CodeCellView.kt.
object CodeCellViewSingletons {

    @JvmField
    var lambda1: @Composable () -> Unit = {
        CodeCellView()
    }

    /**
     * This reads lambda1 each time it runs, so reassigning lambda1 also changes what this lambda
     * wraps.
     */
    @JvmField
    var lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }

    @JvmField
    var lambda3: @Composable () -> Unit = {
        CodeCellView('W')
    }

    @JvmField
    var lambda4: @Composable () -> Unit = {
        Surface(content = lambda3)
    }

    fun getLambda1(): @Composable () -> Unit {
        return lambda1
    }

    fun getLambda2(): @Composable () -> Unit {
        return lambda2
    }

    fun getLambda3(): @Composable () -> Unit {
        return lambda3
    }

    fun getLambda4(): @Composable () -> Unit {
        return lambda4
    }
}
