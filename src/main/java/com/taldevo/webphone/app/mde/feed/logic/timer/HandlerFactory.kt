/*
 * Builds main-looper Handlers that pass each message's what code to the callback and mark it
 * handled.
 */
package com.taldevo.webphone.app.mde.feed.logic.timer

import android.os.Handler
import android.os.Looper

object HandlerFactory {
    fun createHandler(handlerCallback: (Int) -> Unit): Handler {
        return Handler(Looper.getMainLooper()) { message ->
            handlerCallback.invoke(message.what)
            true
        }
    }
}
