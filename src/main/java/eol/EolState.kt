package eol

import com.taldevo.utils.EventBus

/**
 * Whether the end-of-life announcement is up. The PC asks for it (InfoService.displayPendingEol);
 * the feed shows it while it is visible and hides it when the user dismisses it.
 */
object EolState {
    val visibility: EventBus<Boolean> = EventBus()

    fun isVisible(): Boolean = visibility.latestValue ?: false

    fun display() {
        visibility.publish(true)
    }
}
