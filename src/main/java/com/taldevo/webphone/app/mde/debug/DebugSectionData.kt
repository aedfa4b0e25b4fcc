/*
 * Holds a debug section's header text and a mutable expanded flag, which starts collapsed.
 */
package com.taldevo.webphone.app.mde.debug

data class DebugSectionData(
    val headerText: String,
    var expanded: Boolean = false,
)
