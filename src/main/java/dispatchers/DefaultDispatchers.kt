package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the app's tasks run on.
 */
object DefaultDispatchers {
    /** For disk and cache work. */
    val io: CoroutineDispatcher = Dispatchers.IO
}
