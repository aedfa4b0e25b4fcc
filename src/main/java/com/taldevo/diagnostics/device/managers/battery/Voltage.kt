/*
 * Pairs an integer voltage reading with the unit that gives it meaning.
 */
package com.taldevo.diagnostics.device.managers.battery

data class Voltage(val value: Int, val unit: VoltageUnit)
