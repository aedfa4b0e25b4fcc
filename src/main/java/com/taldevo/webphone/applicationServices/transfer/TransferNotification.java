/*
 * Posts the file-received notification under the fixed NOTIFICATION_ID_102, so each call replaces
 * the previous one. The badge counter is raised by one before the builder reads it, so after three
 * calls the counter is three higher and the notification is built with that value.
 */
package com.taldevo.webphone.applicationServices.transfer;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.taldevo.common.services.notifications.NotificationHelper;
import com.taldevo.webphone.renriTro.data.Counter;

import ui.NotificationBuilders;

public class TransferNotification {

	private NotificationHelper notificationHelper;
	private Context context;
	private Counter badgeCounter;

	public TransferNotification(Context context, NotificationHelper notificationHelper,
	    Counter badgeCounter) {
		this.context = context;
		this.notificationHelper = notificationHelper;
		this.badgeCounter = badgeCounter;
	}

	public void showTransferNotification() {
		badgeCounter.add(1);
		NotificationCompat.Builder builder = NotificationBuilders.createFileReceivedNotification(context, notificationHelper, badgeCounter);
		notificationHelper.postNotification(NotificationBuilders.NOTIFICATION_ID_102, builder);
	}

}
