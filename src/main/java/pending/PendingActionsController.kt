package pending

import java.util.concurrent.ConcurrentHashMap

/**
 * Actions held back under a key until the PC asks for them: a shared upload's completion waits
 * here, keyed by its transaction id, until the PC sends TriggerUploadAction for it.
 */
class PendingActionsController {
    private val actions = ConcurrentHashMap<String, () -> Unit>()

    /**
     * A later action under the same key replaces the earlier one.
     */
    fun addAction(key: String, action: () -> Unit) {
        actions[key] = action
    }

    /**
     * Runs the action held under the key once and forgets it; an unknown key does nothing.
     */
    fun trigger(key: String) {
        actions.remove(key)?.invoke()
    }

    fun clear() {
        actions.clear()
    }
}
