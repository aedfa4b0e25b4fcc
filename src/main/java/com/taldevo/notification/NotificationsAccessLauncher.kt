/*
 * Opens the system notification-listener settings screen with the service component name attached
 * as extras. If that launch throws, a plain intent without extras is tried instead.
 */
package com.taldevo.notification

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
import android.os.Bundle
import android.provider.Settings

/**
 * This class is used to launch the notifications access settings.
 */
class NotificationsAccessLauncher(
	private val context: Context,
	private val serviceComponentName: String?
) {

	private fun buildSettingsIntent(): Intent {
		val intent =
			Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
				.addFlags(FLAG_ACTIVITY_NO_HISTORY)
		// The name is put both as a top-level extra and inside a Bundle stored under the
		// show-fragment-args key.
		intent.putExtra(":settings:fragment_args_key", serviceComponentName)
		val args = Bundle().apply {
			putString(":settings:fragment_args_key", serviceComponentName)
		}
		intent.putExtra(":settings:show_fragment_args", args)
		return intent
	}

	fun openSettings() {
		try {
			context.startActivity(buildSettingsIntent().addFlags(FLAG_ACTIVITY_NEW_TASK))
		} catch (e: Throwable) {
			// The fallback launch is not caught, so if it also fails the exception reaches the
			// caller.
			context.startActivity(
				Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
					.addFlags(FLAG_ACTIVITY_NO_HISTORY or FLAG_ACTIVITY_NEW_TASK)
			)
		}
	}

	companion object {
		const val TAG = "NotificationsAccessLauncher"
	}
}
