/*
 * Base for services that run in the foreground with a call notification. Subclasses supply the
 * content and action PendingIntents and the log tag used to build it. enableOrUpdateForeground2
 * starts foreground once, and later calls only re-post the notification under the same id;
 * foregroundStarted records which case applies. disableForeground clears that flag and stops
 * foreground, so the next enable call starts foreground again.
 */
package com.taldevo.webphone.applicationServices;

import restrictions.ServiceRestrictionChecker;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.log.Logger2;

import com.taldevo.common.services.notifications.NotificationHelper;
import com.taldevo.utils_internal.settings.CompatibilityUtils;

import ui.NotificationBuilders;
import ui.NotificationChannels;

public abstract class ForegroundService extends Service {
	private NotificationHelper notificationHelper = null;
	/**
	 * Set only after startForeground has run and the restriction check passes. A restricted start
	 * leaves it false, so the next call runs startForeground again.
	 */
	private boolean foregroundStarted = false;

	private NotificationCompat.Builder buildNotification(Context context, String text) {
		return NotificationBuilders.createCallNotification(context, notificationHelper, text, contentIntent(), actionIntent());
	}

	/**
	 * @return true if foreground updated successfully
	 */
	public boolean enableOrUpdateForeground2(final Service service, final String text) {
		boolean result = true;
		// The helper must exist before buildNotification is called, because it is passed to the
		// notification builder.
		if (notificationHelper == null) {
			notificationHelper = NotificationChannels.getInstance(getApplicationContext()).getStatusChannel();
		}
		final String logTag = logTag();
		Logger2.logDebug(logTag, "enableOrUpdateForeground: mForegroundService=" +
		    foregroundStarted + ", text=" + text);
		final NotificationCompat.Builder notificationBuilder = buildNotification(service.getApplicationContext(), text);
		if (foregroundStarted) {
			Logger2.logDebug(logTag, "enableOrUpdateForeground() just update notification.");
			notificationHelper.postNotification(NotificationBuilders.NOTIFICATION_ID_101, notificationBuilder);
		} else {
			Logger2.logDebug(logTag, "enableOrUpdateForeground() start foreground.");
			service.startForeground(NotificationBuilders.NOTIFICATION_ID_101, notificationBuilder.build());
			ServiceRestrictionChecker restrictionChecker = new ServiceRestrictionChecker(service)
					.withComponent(new ComponentName(service, service.getClass()));
			// Returns false when the check applies and the component is restricted, even though
			// startForeground has already been called.
			if (CompatibilityUtils.alwaysSupported() && !restrictionChecker.isUnrestricted()) {
				Logger2.logDebug(logTag, "enableOrUpdateForeground() Failed service is restricted.");
				result = false;
			} else {
				foregroundStarted = true;
			}
		}
		return result;
	}

	public abstract PendingIntent contentIntent();

	public abstract PendingIntent actionIntent();

	public abstract String logTag();

	public void disableForeground() {
		foregroundStarted = false;
		stopForeground(true);
	}

}
