/*
 * Coroutine scope whose coroutines all run on one dedicated HandlerThread named after the scope.
 * All of them share one Job, so shutdown stops them together.
 */
package com.taldevo.utils

import android.os.Handler
import android.os.HandlerThread
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class HandlerScope(private val name: String) : CoroutineScope {
    private val job: CompletableJob = Job()
    private val thread = HandlerThread(name)
    private val handler: Handler
    private val dispatcher: CoroutineDispatcher
    override val coroutineContext: CoroutineContext

    init {
        // The thread must be started before its looper is read, or there is no looper to build the
        // Handler on.
        thread.start()
        handler = Handler(thread.looper)
        dispatcher = handler.asCoroutineDispatcher()
        coroutineContext = dispatcher + job
    }

    fun shutdown() {
        // quitSafely lets messages that are already due run before the looper stops; the scope
        // cannot be restarted after this.
        thread.quitSafely()
        job.cancel()
        dispatcher.cancel()
    }
}
