package com.taldevo.webphone.services.session

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.N_2
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerCoroutineScopes {
    fun fromHandler(handler: Handler): N_2 = handler.asCoroutineDispatcher()

    /**
     * Each call builds a new Handler, so repeated calls never share a dispatcher.
     */
    fun fromLooper(looper: Looper): N_2 = fromHandler(Handler(looper))
}
