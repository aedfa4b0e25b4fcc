/*
 * Wraps one ElabsTapDetector as a singleton and forwards each non-null event byte array to every
 * registered listener. Invoking the object with a Context builds the detector and starts its
 * initialization on the IO dispatcher. Invoke must run before start or stop touch the lateinit
 * detector. Start and stop also launch their detector calls on that dispatcher and return before
 * those calls complete.
 */
package com.taldevo.magic_move

import android.annotation.SuppressLint
import android.content.Context
import app.log.Logger2
import com.veltafen.elabstapdetector.ElabsTapDetector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Dispatches tap events from the [ElabsTapDetector] to the registered listeners.
 */
object MagicMoveTap : (Context) -> MagicMoveTap {
	const val TAG = "MagicMoveTap"
	private var initialized = false
	private var stopped = false

	@SuppressLint("StaticFieldLeak")
	private lateinit var tapDetector: ElabsTapDetector
	var version = ""

	override operator fun invoke(context: Context): MagicMoveTap {
		Logger2.logDebug(TAG, "invoke")
		initialized = true
		tapDetector = ElabsTapDetector(context, callback)
		GlobalScope.launch(Dispatchers.IO) {
			tapDetector.initialize()
		}
		version = tapDetector.version.toString()
		Logger2.logDebug(TAG, "version: $version")
		return MagicMoveTap
	}

	val isInitialized get() = initialized

	private val callback = object : ElabsTapDetector.TapEventCallback {
		override fun onElabsEvent(ds: ByteArray?) {
			Logger2.logTrace(TAG, "onElabsEvent: $version")
			if (ds == null) {
				Logger2.logTrace(TAG, "onTap: no data")
				return
			}
			Logger2.logTrace(TAG, "onTap: ${ds} ${listeners}")
			listeners.forEach { it(ds) }
		}

		override fun onLogEvent(str: String?, size: Int) {
			Logger2.logDebug(TAG, "onLogEvent: $str $size")
		}
	}

	// listeners

	private val listeners = mutableSetOf<(ByteArray) -> Unit>()

	fun registerTapEvent(listener: (ByteArray) -> Unit) {
		Logger2.logDebug(TAG, "registerTapEvent")
		// Listeners live in a set, so registering the same lambda instance twice still delivers
		// each event only once.
		listeners.add(listener)
	}

	fun unregisterTapEvent(listener: (ByteArray) -> Unit) {
		Logger2.logDebug(TAG, "unregisterTapEvent")
		listeners.remove(listener)
		stopSafe()
	}

	// Stops the detector only when no listener is left
	private fun stopSafe() {
		stopped = true
		// While any listener remains, stop requests are ignored: with two listeners registered,
		// calling stop() or removing one leaves the detector running.
		if (listeners.isEmpty())
			GlobalScope.launch(Dispatchers.IO) {
				tapDetector.stop()
			}
	}

	fun start() {
		Logger2.logDebug(TAG, "start: $version")
		stopped = false
		GlobalScope.launch(Dispatchers.IO) {
			tapDetector.start()
		}
	}

	fun stop() {
		Logger2.logDebug(TAG, "stop: $version")
		stopSafe()
	}
}
