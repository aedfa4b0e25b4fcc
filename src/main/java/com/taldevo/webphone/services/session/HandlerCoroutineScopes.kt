/*
 * Turns an Android Handler, or a Looper wrapped in a new Handler, into a coroutine dispatcher that
 * runs work on that thread.
 */
package com.taldevo.webphone.services.session

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerCoroutineScopes {
    fun fromHandler(handler: Handler): CoroutineDispatcher = handler.asCoroutineDispatcher()

    fun fromLooper(looper: Looper): CoroutineDispatcher = fromHandler(Handler(looper))
}
