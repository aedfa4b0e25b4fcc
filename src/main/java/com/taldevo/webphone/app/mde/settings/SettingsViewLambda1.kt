/*
 * Draws showSettingsContent with fixed sample arguments and the first flag false, wiring every
 * callback to a singleton that does nothing, so the screen renders without live state.
 */
package com.taldevo.webphone.app.mde.settings

import androidx.compose.runtime.Composable

object SettingsViewLambda1{
/**
 * Each NoOpAction object is a stateless singleton implementing () -> Unit, so one shared instance
 * can serve as any click callback.
 */
object NoOpActionA1 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionA2 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionA3 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionA4 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionA5 : () -> Unit {
    override fun invoke() = Unit
}

/**
 * The member reference below turns this into a (Boolean) -> Unit that ignores the enabled value it
 * receives.
 */
object ToggleCallbackA6 {
    fun onToggle(enabled: Boolean) = Unit
}

object NoOpActionA7 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionA8 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionA9 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionA10 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionA11 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionA12 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionA13 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionA14 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionA15 : () -> Unit {
    override fun invoke() = Unit
}

@Composable
fun Content() {
    // Arguments are positional and must follow showSettingsContent's parameter order; A7 to A15
    // are passed before A1 to A5, and the toggle reference comes last.
    showSettingsContent(
        false,
        "My Unison",
        "someone-PC's",
        2131821409, // string resource id
        true,
        true,
        "2.1.99999-debug",
        true,
        null,
        NoOpActionA7,
        NoOpActionA8,
        NoOpActionA9,
        NoOpActionA10,
        NoOpActionA11,
        NoOpActionA12,
        NoOpActionA13,
        NoOpActionA14,
        NoOpActionA15,
        NoOpActionA1,
        NoOpActionA2,
        NoOpActionA3,
        NoOpActionA4,
        NoOpActionA5,
        ToggleCallbackA6::onToggle,
    )
}
}
