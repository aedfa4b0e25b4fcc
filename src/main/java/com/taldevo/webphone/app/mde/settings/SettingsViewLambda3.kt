/*
 * Draws showSettingsContent with the same sample arguments as SettingsViewLambda1, except that the
 * first flag is true, so the two variants differ only in that branch.
 */
package com.taldevo.webphone.app.mde.settings

import androidx.compose.runtime.Composable

object SettingsViewLambda3{
/**
 * These singletons implement () -> Unit with an empty body, so each click callback handed to the
 * screen has no effect.
 */
object NoOpActionC1 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionC2 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionC3 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionC4 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionC5 : () -> Unit {
    override fun invoke() = Unit
}

/**
 * Referenced as ToggleCallbackC6::onToggle to supply a (Boolean) -> Unit; the flag it receives is
 * discarded.
 */
object ToggleCallbackC6 {
    fun onToggle(enabled: Boolean) = Unit
}

object NoOpActionC7 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionC8 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionC9 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionC10 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionC11 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionC12 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionC13 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionC14 : () -> Unit {
    override fun invoke() = Unit
}
object NoOpActionC15 : () -> Unit {
    override fun invoke() = Unit
}

@Composable
fun Content() {
    // Order matters because the arguments are positional: C7 to C15 come before C1 to C5, and the
    // toggle reference comes last.
    showSettingsContent(
        true,
        "My Unison",
        "someone-PC's",
        2131821409, // string resource id
        true,
        true,
        "2.1.99999-debug",
        true,
        null,
        NoOpActionC7,
        NoOpActionC8,
        NoOpActionC9,
        NoOpActionC10,
        NoOpActionC11,
        NoOpActionC12,
        NoOpActionC13,
        NoOpActionC14,
        NoOpActionC15,
        NoOpActionC1,
        NoOpActionC2,
        NoOpActionC3,
        NoOpActionC4,
        NoOpActionC5,
        ToggleCallbackC6::onToggle,
    )
}
}
