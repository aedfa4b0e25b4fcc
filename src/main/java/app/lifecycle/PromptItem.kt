package app.lifecycle

/**
 * The rate-us prompt that the screen in front offers (MainActivity sets it between onStart and
 * onStop).
 */
interface PromptItem {
    fun show()
}
