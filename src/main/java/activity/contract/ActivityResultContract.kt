package activity.contract

import android.content.Context
import android.content.Intent

/**
 * Contract that turns an input into an [Intent] and parses the returned result into an output.
 */
internal abstract class ActivityResultContract<I, O> {
    /**
     * Creates an intent for the given input.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts a result code and the returned intent to [O].
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a result without launching an intent; returns null unless overridden.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // Null means there is no synchronous result and the intent from createIntent must be
        // launched. SynchronousResult wraps the value, so a null O can still be returned as a real
        // result.
        return null
    }

    /**
     * A container for a synchronous result.
     *
     * @see ActivityResultContract.getSynchronousResult
     */
    class SynchronousResult<T>(val value: T)
}
