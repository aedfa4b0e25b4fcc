/*
 * Shortcuts that launch a coroutine on GlobalScope with the default, IO or Main dispatcher; the
 * coroutine is tied to no lifecycle, so callers must cancel the returned Job to stop it.
 */
package com.taldevo.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun launchGlobal(block: suspend CoroutineScope.() -> Unit) = GlobalScope.launch(block = block)
fun launchIo(block: suspend CoroutineScope.() -> Unit) = GlobalScope.launch(Dispatchers.IO, block = block)
fun launchMain(block: suspend CoroutineScope.() -> Unit) = GlobalScope.launch(Dispatchers.Main, block = block)
