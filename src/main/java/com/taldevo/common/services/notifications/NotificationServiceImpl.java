/*
 * Exposes a notification source and a listener service to a remote client through the binder
 * returned by getRemote. A client calls connect to take a snapshot of the source's notifications,
 * then calls getActiveNotifications repeatedly to read it in pages of twenty; disconnect drops the
 * snapshot. Rank, importance and channel sound come from the listener service's current ranking
 * map via getRanking, while dismiss, cancel and the action calls are forwarded to the source.
 * Posted and removed notifications are pushed to whichever callback registerCallback stored last.
 * The callback field is read and written under this instance's monitor.
 */
package com.taldevo.common.services.notifications;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.service.notification.NotificationListenerService;

import app.log.Logger2;
import app.log.PrivateInfoRedactor;

import com.taldevo.common.services.NotificationBridge;
import com.taldevo.common.services.notifications.sources.NotificationSource;

import java.util.List;

public class NotificationServiceImpl implements NotificationBridge {
    private static final String TAG = "NotificationServiceImpl";

    private NotificationListenerService listenerService;
    private NotificationSource source;
    /**
     * Null until a client calls registerCallback, so both push methods skip delivery until then.
     * It is written in registerCallback and read in the push methods, all while holding this
     * instance's monitor.
     */
    private NotificationListenerCallback remoteCallback;
    private boolean addTimeZone;
    /**
     * Its methods read and write the outer instance's fields directly, so this one stub shares
     * source, ranking lookups and callback state with the push methods below.
     */
    private NotificationListener.NotificationListenerStub binder = new NotificationListener.NotificationListenerStub() {

        // Clears any earlier snapshot first, so a null result from the source leaves nothing to
        // page through rather than leaving stale data behind.
        @TargetApi(18)
        @Override
        public void connect() throws RemoteException {
            remainingNotifications = null;
            List<NotificationProperty> notifs;
            notifs = source.getNotifications();
            Logger2.logDebug(TAG, "startReadNotifications: notifs=" + formatNotifications(notifs));
            if (notifs != null){
                remainingNotifications = notifs;
            }
        }

        // After this, every getActiveNotifications call returns an empty array until connect runs
        // again.
        @Override
        public void disconnect() throws RemoteException {
            remainingNotifications = null;
        }
        public static final int PAGE_SIZE = 20;
        // Holds the part of the snapshot not yet returned. Each page narrows it with subList, so
        // it stays a view over the list the source returned.
        private List<NotificationProperty> remainingNotifications;

        @Override
        public NotificationProperty[] getActiveNotifications() throws RemoteException {
            if (remainingNotifications == null || remainingNotifications.isEmpty()) {
                Logger2.logDebug(TAG, "getNextNotificationsPage: null or no notifs");
                return new NotificationProperty[0];
            }
            // For a snapshot of 45 notifications, successive calls return 20, 20 and then 5 items,
            // and the call after that takes the empty branch above.
            final int lastIndex = Math.min(PAGE_SIZE, remainingNotifications.size());
            Logger2.logDebug(TAG, "getNextNotificationsPage: lastIndex=" + lastIndex + ", size=" + remainingNotifications.size());
            // The page is copied into a new array, so narrowing the list afterwards does not
            // change what was returned.
            NotificationProperty[] notifs = remainingNotifications.subList(0, lastIndex).toArray(new NotificationProperty[0]);
            if (lastIndex <= remainingNotifications.size()) {
                // When lastIndex equals the size, this leaves an empty view, and the next call
                // returns an empty array.
                remainingNotifications = remainingNotifications.subList(lastIndex, remainingNotifications.size());
            }
            return notifs;
        }

        // Returns rank and importance together. Both are -1 when the key has no ranking entry.
        @Override
        public NotificationRank getNotification(String key) {
            return getRankInfo(key);
        }

        @Override
        public int getPriority(String key) {
            return getImportance(key);
        }

        @Override
        public Uri getIconUri(String key) {
            return getChannelSound(key);
        }

        @Override
        public void dismiss(String notifkey) {
            source.cancelNotification(notifkey);
        }

        @Override
        public void cancel(String key) {
            source.invokeAction(key);
        }

        // Each call replaces the previous callback. Taking the outer monitor means the swap cannot
        // happen while onNotificationPosted or onNotificationRemoved is delivering.
        @Override
        public void registerCallback(IBinder binder) {
            synchronized (NotificationServiceImpl.this) {
                NotificationListenerCallback callback = NotificationListenerCallback.Stub.asInterface(binder);
                remoteCallback = callback;
            }
        }

        @Override
        public void performAction(String notifkey, boolean isWearable, NotificationActionInfo info, NotificationActionCallback callback) throws RemoteException {
            source.performAdditionalAction(notifkey, isWearable, info, callback);
        }

        // Packs actionId and reply into a NotificationActionInfo, so replies and other actions
        // both reach the source through performAdditionalAction.
        @Override
        public void replyToAction(String notifKey, int actionId, boolean isWearable, String reply, NotificationActionCallback callback) throws RemoteException {
            performAction(notifKey, isWearable, new NotificationActionInfo(actionId, reply), callback);
        }
    };

    public NotificationServiceImpl(NotificationListenerService service, NotificationSource source, boolean addTimezone){
        this.source = source;
        this.listenerService = service;
        this.addTimeZone = addTimezone;
    }

    /**
     * Fills a fresh Ranking from the service's current ranking map. Returns null when the map is
     * null or has no entry for the key, and every lookup below treats that null as unknown.
     */
    private NotificationListenerService.Ranking getRanking(String key){
        NotificationListenerService.Ranking ranking = new NotificationListenerService.Ranking();
        final NotificationListenerService. RankingMap map;
        map = this.listenerService.getCurrentRanking();
        if (map == null){
            return null;
        }
        boolean isFound = map.getRanking(key, ranking);
        if (!isFound){
            return null;
        }
        return ranking;
    }

    /**
     * Returns null when there is no ranking or no channel, and otherwise the channel's sound.
     */
    private Uri getChannelSound(String key){
        NotificationListenerService.Ranking ranking = getRanking(key);
        if (ranking != null){
            NotificationChannel channel = ranking.getChannel();
            if (channel != null){
                return channel.getSound();
            }
        }
        return null;
    }

    /**
     * Builds a log-safe form of the list: the redacted toString of the list, or the literal "null"
     * when the list is null.
     */
    private static String formatNotifications(List<NotificationProperty> notifications){
        String grouped = null;
        if (notifications != null){
            grouped = PrivateInfoRedactor.redact(notifications.toString());
        } else {
            grouped = "null";
        }
        return grouped;
    }

    @Override
    public NotificationListener getRemote(){
        return binder;
    }

    /**
     * Returns -1 when the key has no ranking.
     */
    public int getImportance(String key){
        NotificationListenerService.Ranking ranking = getRanking(key);
        int importance = -1;
        if (ranking != null){
            importance = ranking.getImportance();
        }
        Logger2.logDebug(TAG, "getImportance: ranking=" + ranking + ", importance=" + importance + " for " + key);
        return importance;
    }

    public NotificationRank getRankInfo(String key){
        NotificationListenerService.Ranking ranking = getRanking(key);
        int rank = -1;
        int importance = -1;
        if (ranking != null){
            rank = ranking.getRank();
            importance = ranking.getImportance();
        }
        Logger2.logDebug(TAG, "getRank: ranking=" + ranking + ", rank=" + rank + ", importance=" + importance + " for " + key);
        return new NotificationRank(rank,importance);
    }

    public boolean isCallbackRegistered(){
        return remoteCallback != null;
    }

    /**
     * A RemoteException or RuntimeException thrown by the client is logged and not rethrown, so a
     * failing client never reaches the caller. When no callback is registered, only an error is
     * logged.
     */
    public void onNotificationPosted(NotificationProperty notificationProperty){
        Logger2.logDebug(TAG, "onNotificationPosted");
        synchronized(this) {
            Logger2.logDebug(TAG, "onNotificationPosted - got notification: key: " + notificationProperty.getKey() + PrivateInfoRedactor.redact(notificationProperty.toString(), true));
            if (remoteCallback != null) {
                Logger2.logDebug(TAG, "onNotificationPosted - sending remote");
                try {
                    remoteCallback.notificationPosted(notificationProperty);
                } catch (RemoteException e) {
                    Logger2.logError(TAG, "remote error: " + e.getMessage());
                } catch (RuntimeException e) {
                    Logger2.logError(TAG, "onNotificationPosted failed: " + e);
                }
            } else {
                Logger2.logError(TAG, "onNotificationPosted - no callback registered");
            }
        }
    }

    /**
     * Unlike the posted path, a RemoteException here is dropped without logging, and nothing is
     * logged when no callback is registered.
     */
    public void onNotificationRemoved(NotificationProperty sbn){
        synchronized(this) {
            Logger2.logDebug(TAG, "onNotificationRemoved: key: " + sbn.getKey() + PrivateInfoRedactor.redact(sbn.toString(), true));
            if (remoteCallback != null) {
                try {
                    remoteCallback.notificationRemoved(sbn);
                } catch (RemoteException e) {
                } catch (RuntimeException e) {
                    Logger2.logError(TAG, "onNotificationRemoved failed: " + e);
                }
            }

        }
    }
}
