package com.taldevo.notification

import android.app.Activity
import android.os.Bundle
import app.log.Logger2

/**
 * This activity is used as a proxy for the [NotificationsAccessLauncher] to open the
 * notification access settings.
 */
class NotificationsActivity : Activity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val componentName = intent.getStringExtra(EXTRA_SERVICE_COMPONENT_NAME)
		Logger2.logDebug(TAG, "service name: $componentName")

		// Started from the application context; the launcher adds FLAG_ACTIVITY_NEW_TASK, which
		// that context needs.
		NotificationsAccessLauncher(applicationContext, componentName).openSettings()

		// Finishes at once, so this activity shows nothing itself.
		finish()
	}

	companion object {
		const val TAG = "NotificationsActivity"
		const val EXTRA_SERVICE_COMPONENT_NAME = "EXTRA_NOTIFICATION_SERVICE_COMPONENT_NAME"
	}
}
