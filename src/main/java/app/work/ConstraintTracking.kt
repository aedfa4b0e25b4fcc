/*
 * Top-level WorkManager helpers that complete a worker's SettableFuture with success or failure.
 * They also expose a prefixed log tag and an argument key.
 */
package app.work

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Matches the input-data key that WorkManager's ConstraintTrackingWorker uses for the delegated
 * worker's class name.
 */
const val ARGUMENT_CLASS_NAME: String =
    "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"

fun getTag(): String {
    return TAG
}

/**
 * Sets success rather than testing for it, and returns true only if this call was the one that
 * completed the future.
 */
internal fun isSuccess(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return checkSuccess(future)
}

/**
 * Completes with Result.failure(), under the same first-outcome-wins rule.
 */
internal fun isFailure(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return checkFailure(future)
}

private fun checkSuccess(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return future.set(ListenableWorker.Result.success())
}

private fun checkFailure(future: SettableFuture<ListenableWorker.Result>): Boolean {
    return future.set(ListenableWorker.Result.failure())
}
