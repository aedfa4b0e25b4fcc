/*
 * Pairs a temperature reading's float value with its unit.
 */
package com.taldevo.diagnostics.device.managers.battery

data class Temperature(val value: Float, val unit: TemperatureUnit)
