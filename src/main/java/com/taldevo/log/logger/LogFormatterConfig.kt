/*
 * Switches for which prefix parts LogFormatter emits; all default to on.
 */
package com.taldevo.log.logger

data class LogFormatterConfig(
    var includeTime: Boolean = true,
    var includePId: Boolean = true,
    var includePName: Boolean = true,
    var includeLevel: Boolean = true
)
