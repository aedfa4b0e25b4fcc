/*
 * Reports posted and removed notifications to NotificationServiceImpl, but only while pairing is
 * established, and also routes them to outgoing queues when that service has no callback
 * registered. Posts in that case go straight to the publish queue one by one. Removals are
 * batched: each joins a Vector, and one delayed message on the main looper flushes the whole batch
 * to the remove queue. The pending list is the shared state between the calling thread and the
 * main-thread flush, and at most one flush message is outstanding at a time.
 */
package com.taldevo.webphone.services.notifications;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.log.Logger2;
import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.notifications.NotificationProperty;
import com.taldevo.common.services.notifications.NotificationServiceImpl;
import ui.Consumer2;
import com.taldevo.webphone.services.pairing.PairingConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class NotificationSync {
    // pending removals are batched and flushed after this delay
    private static final long FLUSH_DELAY_MS = 3*1000;
    private static final String TAG = "NotificationSync";
    /**
     * Message code used both to schedule the flush and to check whether one is already pending.
     */
    private static final int MSG_FLUSH = 101;
    private Handler handler;

    /**
     * Vector's synchronized methods keep adds from the caller and the drain on the main thread
     * from corrupting the list.
     */
    private List<NotificationProperties> pendingNotifications;
    private NotificationServiceImpl notificationService;
    private Consumer2<NotificationProperties> publishQueue;
    private Consumer2<NotificationProperties[]> removeQueue;
    private final PairingConfig pairConfig;

    public NotificationSync(Context context,
                            NotificationServiceImpl service,
                            Consumer2<NotificationProperties> publishQueue,
                            Consumer2<NotificationProperties[]> removeQueue,
                            PairingConfig pairConfig) {
        // Bound to the main looper, so every flush runs on the main thread; MSG_FLUSH is the only
        // message ever sent, so the handler does not check msg.what.
        this.handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                handleFlush();
            }
        };
        this.notificationService = service;
        this.pendingNotifications = new Vector<>();
        this.publishQueue = publishQueue;
        this.removeQueue = removeQueue;
        this.pairConfig = pairConfig;
    }

    private void handleFlush() {
        sendRemovals();
    }

    /**
     * No flush is scheduled while one is already pending, so a batch goes out 3000 ms after its
     * first removal rather than its last. For example, removals at 0 s, 1 s and 2.5 s are all sent
     * together at 3 s.
     */
    private void queuePending(NotificationProperties sbn) {
        pendingNotifications.add(sbn);

        if (!handler.hasMessages(MSG_FLUSH)) {
            handler.sendEmptyMessageDelayed(MSG_FLUSH, FLUSH_DELAY_MS);
        }
    }


    private void sendRemovals() {
        // Snapshots the batch so the remove queue gets a fixed array.
        NotificationProperty[] notifyIds = pendingNotifications.toArray(new NotificationProperty[0]);
        removeQueue.accept(notifyIds);
        // Removes only the snapshotted entries, so removals queued while accept runs stay for the
        // next flush; the pending message is already consumed by then, so queuePending schedules a
        // new one.
        pendingNotifications.removeAll(Arrays.asList(notifyIds));
    }

    /**
     * Drops the notification entirely when not paired. When the service has no callback
     * registered, the notification is also pushed through the publish queue before the service is
     * told about it.
     */
    public void addNotification(NotificationProperty notificationProperty) {
        Logger2.logDebug(TAG,"addNotification: paired=" +
                pairConfig.isPairingEstablished());
        if (!pairConfig.isPairingEstablished()) {
            Logger2.logDebug(TAG,"addNotification: not paired");
            return;
        }

        if (!notificationService.isCallbackRegistered()) {
            Logger2.logDebug(TAG,"addNotification: sending with push");
            publishQueue.accept(notificationProperty);
        }

        notificationService.onNotificationPosted(notificationProperty);

        Logger2.logDebug(TAG,"addNotification" +
                " | from: " + notificationProperty.getPackageName() +
                " | title: " + Logger2.describe(notificationProperty.getExtraTitle()) +
                " | isSummary: " + notificationProperty.isGroup());
    }

    /**
     * Mirrors addNotification, except removals are batched through queuePending instead of sent
     * one by one.
     */
    public void removeNotification(NotificationProperty notificationProperty) {
        if (!pairConfig.isPairingEstablished()) {
            return;
        }

        if (!notificationService.isCallbackRegistered()) {
            queuePending(notificationProperty);
        }

        notificationService.onNotificationRemoved(notificationProperty);

        Logger2.logDebug(TAG,"removeNotification" +
                " | from: " + notificationProperty.getPackageName() +
                " | title: " + Logger2.describe(notificationProperty.getExtraTitle()) +
                " | isSummary: " + notificationProperty.isGroup());
    }
}
