/*
 * Reads battery state from Android battery intents and delivers it on demand or to registered
 * listeners. getBatteryInfo fetches the current intent without a receiver, parses it with
 * readBatteryInfo and caches the result in latestBatteryInfo. The broadcast receiver does the same
 * for each broadcast and then notifies every listener. The receiver is registered when the first
 * listener is added, and unregistered when the set becomes empty or is cleared. Every public
 * method first calls permissionValidator.require with GET_BATTERY_INFO.
 */
package com.taldevo.diagnostics.device.managers.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.taldevo.diagnostics.device.BatteryNotFoundException
import com.taldevo.diagnostics.device.DeviceInfoRequest
import com.taldevo.diagnostics.device.StorageAccessException
import app.diagnostics.permissions.DeviceCapabilityChecker
import app.receiver.registerNotExportedReceiver

internal class BatteryInfoProviderImpl(
    private val context: Context,
    private val permissionValidator: DeviceCapabilityChecker,
) : BatteryManager2 {

    /**
     * Holds the last successfully parsed reading and is written by both getBatteryInfo and the
     * receiver. It is replayed to each newly added listener, and getBatteryInfo returns it when no
     * intent comes back.
     */
    private var latestBatteryInfo: BatteryInfo? = null

    /**
     * A HashSet, so adding the same listener twice keeps one entry. Its size decides when the
     * receiver is registered or unregistered.
     */
    private var callbacks: HashSet<BatteryListener> = hashSetOf()

    /**
     * Estimates the full battery capacity from the charge counter and the remaining capacity percentage
     */
    private fun batteryPercent(context: Context): Long {
        val service = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
        val percent = service?.let {
            // Example: a charge counter of 2,000,000 µAh (2,000 mAh) with capacity 50 gives
            // 2,000 / 50 * 100 = 4,000 mAh.
            val batteryCurrent = it.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
            val batteryMax = it.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            (batteryCurrent / 1000.0f / batteryMax.toFloat() * 100.0f).toLong()
        } ?: run {
            0L
        }

        // The exception is created only to print its stack trace, never thrown, so a missing
        // battery service still yields a capacity of 0.
        if (service == null) {
            StorageAccessException("BATTERY_SERVICE is not accessible").printStackTrace()
        }
        return percent
    }

    private fun readBatteryInfo(batteryStatus: Intent): BatteryInfo {
        // A missing EXTRA_PRESENT counts as no battery, so any intent without it makes this method
        // throw BatteryNotFoundException. getBatteryInfo lets that exception reach its caller,
        // while the receiver catches it.
        val present = batteryStatus.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
        if (!present) {
            throw BatteryNotFoundException("Battery not found")
        }
        val health =
            BatteryConverter.toHealth(batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 0))
        val technology = batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: ""
        val level: Int =
            batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale: Int =
            batteryStatus.getIntExtra(
                BatteryManager.EXTRA_SCALE,
                -1,
            )
        // If either extra is missing the level is -1, matching BatteryInfo's unknown level.
        // Otherwise the level is scaled to a percentage and truncated: level 45 with scale 50
        // gives 90, and level 2 with scale 3 gives 66.
        val batteryPct: Int = if (level == -1 || scale == -1) {
            -1
        } else {
            ((level / scale.toFloat()) * 100.0f).toInt()
        }
        // The extra is in tenths of a degree, so 253 becomes 25.3 °C; a missing extra gives 0.
        val temperatureInCelsius =
            batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f
        val temperature = Temperature(
            value = temperatureInCelsius,
            unit = TemperatureUnit.CELSIUS,
        )
        // Stored as read and labelled millivolts; a missing extra gives 0.
        val voltageInMilli = batteryStatus.getIntExtra(
            BatteryManager.EXTRA_VOLTAGE,
            0,
        )
        val voltage = Voltage(
            value = voltageInMilli,
            unit = VoltageUnit.MILLI_VOLTS,
        )
        // The raw plugged and status codes default to -1 when absent, and both pass through
        // BatteryConverter before being stored.
        val plugged = BatteryConverter.toPlugged(
            batteryStatus.getIntExtra(
                BatteryManager.EXTRA_PLUGGED,
                -1,
            ),
        )
        val status = BatteryConverter.toBatteryStatus(
            batteryStatus.getIntExtra(
                BatteryManager.EXTRA_STATUS,
                -1,
            ),
        )
        // Capacity comes from the battery service rather than the intent, so each parse also
        // queries BatteryManager.
        val capacity = Capacity(
            value = batteryPercent(context),
            unit = CapacityUnit.MAH,
        )
        return BatteryInfo(
            health = health,
            level = batteryPct,
            plugged = plugged,
            batteryStatus = status,
            technology = technology,
            voltage = voltage,
            capacity = capacity,
            temperature = temperature,
        )
    }

    private fun notifyCallbacks(batteryInfo: BatteryInfo) {
        callbacks.forEach { callback ->
            callback.onBatteryChanged(batteryInfo)
        }
    }

    private val batteryInfoReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, data: Intent?) {
            data?.let {
                // Parse failures are caught here, so a battery-less or malformed broadcast only
                // prints a trace and leaves latestBatteryInfo and the listeners untouched.
                // Broadcasts that carry no EXTRA_PRESENT end up on this path.
                val info = try {
                    readBatteryInfo(it)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                // The cache is updated before listeners are called, so the reading replayed to
                // later listeners matches what the current listeners received.
                info?.let {
                    latestBatteryInfo = it
                    notifyCallbacks(it)
                }
            }
        }
    }

    /**
     * Listens for power connected, power disconnected, power usage summary and battery-changed
     * broadcasts.
     */
    private fun registerReceiver() {
        context.registerNotExportedReceiver(
            batteryInfoReceiver,
            IntentFilter().apply {
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
                addAction(Intent.ACTION_POWER_USAGE_SUMMARY)
                addAction(Intent.ACTION_BATTERY_CHANGED)
            },
        )
    }

    private fun unregisterReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. This
        // happens, for example, when removeAllListeners runs with no listeners, or when
        // removeListener runs again on an empty set. The exception is printed and ignored.
        try {
            context.unregisterReceiver(batteryInfoReceiver)
        } catch (exeption: IllegalArgumentException) {
            exeption.printStackTrace()
        }
    }

    override fun getBatteryInfo(): BatteryInfo? {
        this.permissionValidator.require(
            DeviceInfoRequest.GET_BATTERY_INFO,
        )
        // No receiver is passed, so this call serves only to obtain the current matching Intent,
        // which may be null.
        val batteryStatus: Intent? = context.registerNotExportedReceiver(
            null,
            IntentFilter().apply {
                addAction(Intent.ACTION_POWER_USAGE_SUMMARY)
                addAction(Intent.ACTION_BATTERY_CHANGED)
            },
        )
        // When no intent comes back, the previous cached reading is returned, which may itself be
        // null.
        batteryStatus?.let {
            latestBatteryInfo = readBatteryInfo(batteryStatus)
        }

        return latestBatteryInfo
    }

    override fun removeListener(callback: BatteryListener) {
        this.permissionValidator.require(
            DeviceInfoRequest.GET_BATTERY_INFO,
        )
        // Removing an unknown listener changes nothing in the set. If the set is empty afterwards,
        // the receiver is still unregistered, and any resulting exception is swallowed.
        if (callbacks.contains(callback)) {
            callbacks.remove(callback)
        }
        if (callbacks.size == 0) {
            unregisterReceiver()
        }
    }

    override fun removeAllListeners() {
        this.permissionValidator.require(
            DeviceInfoRequest.GET_BATTERY_INFO,
        )
        // Clears the set and then unregisters unconditionally, even if no receiver was registered.
        callbacks.clear()
        unregisterReceiver()
    }

    override fun addListener(callback: BatteryListener) {
        this.permissionValidator.require(
            DeviceInfoRequest.GET_BATTERY_INFO,
        )
        // Registering only when the set goes from empty to one listener keeps a single receiver
        // registration, however many listeners join.
        if (callbacks.size == 0) {
            registerReceiver()
        }
        callbacks.add(callback)
        // The new listener gets the cached reading at once, if there is one, instead of waiting
        // for the next broadcast. Re-adding an existing listener replays that reading to it again.
        latestBatteryInfo?.let { batteryInfo -> callback.onBatteryChanged(batteryInfo = batteryInfo) }
    }
}
