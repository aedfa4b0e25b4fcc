/*
 * Receives system notification posts and removals, passes them through a chain of sources to a
 * sync component built with publish and remove queues, and answers commands that other components
 * send by broadcast. onCreate builds the chain in order: the OS source, a sort transform from
 * NotificationFilterPolicy, optional incoming-call and missed-call sources, then the per-app
 * filter. The filter's listener forwards posted and removed notifications to NotificationSync. The
 * command receiver hands out the controller's remote binder or the cache binder, reports whether
 * any notifications are active, and runs reply, mute and dismiss actions. The isRunning flag, set
 * in onCreate and cleared first in onDestroy, decides whether commands are handled.
 */
package com.taldevo.webphone.services.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;

import com.taldevo.common.services.ServiceBinderRequest;
import com.taldevo.common.services.appfilter.AppFilterFactory;
import com.taldevo.common.services.appfilter.AppFilterManager;
import com.taldevo.common.services.cache.NotificationCache;
import com.taldevo.common.services.calls.CallsManager;
import com.taldevo.common.services.notifications.NotificationActionCallback;
import com.taldevo.common.services.notifications.NotificationContentSelector;
import com.taldevo.common.services.notifications.NotificationFilterProvider;
import com.taldevo.common.services.notifications.NotificationProperty;
import com.taldevo.common.services.notifications.NotificationRank;
import com.taldevo.common.services.notifications.NotificationServiceImpl;
import com.taldevo.common.services.notifications.NotificationStateRepository;
import com.taldevo.common.services.notifications.NotificationTransform;
import com.taldevo.common.services.notifications.sources.CompositeNotificationSource;
import com.taldevo.common.services.notifications.sources.FilteredNotificationSource;
import com.taldevo.common.services.notifications.sources.IncomingCallNotificationCreator;
import com.taldevo.common.services.notifications.sources.IncomingCallsNotificationSource;
import com.taldevo.common.services.notifications.sources.MissedCallDismissedStore;
import com.taldevo.common.services.notifications.sources.MissedCallNotificationCreator;
import com.taldevo.common.services.notifications.sources.MissedCallUtils;
import com.taldevo.common.services.notifications.sources.NotificationListener;
import com.taldevo.common.services.notifications.sources.NotificationSource;
import com.taldevo.common.services.notifications.sources.NotificationSourceMissedCalls;
import com.taldevo.common.services.notifications.sources.OsNotificationSource;
import com.taldevo.common.services.notifications.sources.TransformedNotificationSource;
import com.taldevo.common.services.notifications.utils.NotificationIconProvider;
import com.taldevo.proto.rpc.services.permissions.Feature;
import com.taldevo.utils.BroadcastActions;
import com.taldevo.webphone.applicationFeatures.FeatureSettings;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.backend.backend.BackendApi2;
import com.taldevo.webphone.backend.backend.BackendFactory;
import com.taldevo.webphone.permissions.PermissionManagerGlue;
import com.taldevo.webphone.services.notifications.logic.AcknowledgePushTask;
import com.taldevo.webphone.services.notifications.logic.NotificationQueueFactory;
import com.taldevo.webphone.services.pairing.PairingConfigImpl;

import app.backend.api.PushAckRequest;
import app.log.Logger2;
import app.log.PrivateInfoRedactor;
import app.receiver.ReceiverRegistrar;
import resources.ResourceProvider;

import java.util.ArrayList;

public class NotificationListenerService extends android.service.notification.NotificationListenerService {

    /**
     * Intent extra keys read by the command receiver; PUSH_ACK_ID_EXTRA is optional, and the
     * others are checked through the required-extras arrays below.
     */
    public static final String PACKAGE_NAME_EXTRA = "EXTRA_PACKAGE_NAME";
    public static final String NOTIFICATION_KEY_EXTRA = "EXTRA_NOTIFICATION_KEY";
    public static final String REPLY_TEXT_EXTRA = "EXTRA_REPLY_TEXT";
    public static final String ACTION_ID_EXTRA = "EXTRA_ACTION_ID";
    public static final String IS_WEARABLE_EXTRA = "EXTRA_IS_WEARABLE";
    public static final String PUSH_ACK_ID_EXTRA = "EXTRA_PUSH_ACK_ID";
    /**
     * Action names are prefixed with the canonical class name. INIT, STATUS, CACHE_INIT and the
     * three INVOKE actions are the ones the command receiver accepts, while SERVICE_UP and
     * SERVICE_DOWN are sent by this service.
     */
    public static final String ACTION_INIT = NotificationListenerService.class.getCanonicalName() + ".INIT";
    public static final String ACTION_STATUS = NotificationListenerService.class.getCanonicalName() + ".STATUS";
    public static final String ACTION_SERVICE_UP = NotificationListenerService.class.getCanonicalName() + ".ACTION_NOTIFICATION_LISTENER_SERVICE_UP";
    public static final String ACTION_SERVICE_DOWN = NotificationListenerService.class.getCanonicalName() + ".ACTION_NOTIFICATION_LISTENER_SERVICE_DOWN";
    public static final String ACTION_CACHE_INIT = NotificationListenerService.class.getCanonicalName() + ".ACTION_CACHE_INIT";
    public static final String ACTION_INVOKE_MUTE = NotificationListenerService.class.getCanonicalName() + ".ACTION_INVOKE_MUTE";
    public static final String ACTION_INVOKE_DISMISS = NotificationListenerService.class.getCanonicalName() + ".ACTION_INVOKE_DISMISS";
    public static final String ACTION_INVOKE_REPLY = NotificationListenerService.class.getCanonicalName() + ".ACTION_INVOKE_REPLY";
    private static final String TAG = "NotificationListenerService";
    /**
     * Extras that must all be present before a reply is run.
     */
    private static final String[] REPLY_EXTRAS = new String[]{
            NOTIFICATION_KEY_EXTRA,
            REPLY_TEXT_EXTRA,
            ACTION_ID_EXTRA,
            IS_WEARABLE_EXTRA};
    private static final String[] PACKAGE_EXTRAS = new String[]{PACKAGE_NAME_EXTRA};
    private static final String[] NOTIFICATION_KEY_EXTRAS = new String[]{NOTIFICATION_KEY_EXTRA};
    /**
     * Built in onCreate and null until then; notificationSender is the OS source that this service
     * feeds directly from the listener callbacks.
     */
    private OsNotificationSource notificationSender;
    private NotificationServiceImpl notificationController;
    private AppFilterManager appFilter;
    private NotificationCache notificationCache;
    private BroadcastReceiver permissionReceiver;
    /**
     * Handles the command actions that registerCommandReceiver registers with the global access
     * permission; each branch either answers a query or runs an action through the controller or
     * app filter.
     */
    private BroadcastReceiver commandReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                Logger2.logWarn(TAG, "intent has no action : " + intent);
            } else if (isServiceRunning()) {
                if (intent.getAction().equals(ACTION_INIT)) {
                    Logger2.logTrace(TAG, "ACTION_INIT Initializing and replying");
                    replyInit(intent);
                } else if (intent.getAction().equals(ACTION_STATUS)) {
                    Logger2.logTrace(TAG, "ACTION_STATUS responding.");
                    replyStatus(intent);
                } else if (intent.getAction().equals(ACTION_CACHE_INIT)) {
                    Logger2.logTrace(TAG, ACTION_CACHE_INIT);
                    // The cache binder goes back through ServiceBinderRequest, unlike INIT and
                    // STATUS, which reply through a Messenger carried in the intent.
                    ServiceBinderRequest.replyWithBinder(intent, getCache());
                } else if (intent.getAction().equals(ACTION_INVOKE_REPLY)) {
                    Logger2.logTrace(TAG, ACTION_INVOKE_REPLY);
                    // A missing extra drops the command without an acknowledgement, because
                    // sendPushAck runs only after this check.
                    if (!hasRequiredExtras(intent, getReplyExtras())) {
                        return;
                    }
                    String key = intent.getStringExtra(NOTIFICATION_KEY_EXTRA);
                    String text = intent.getStringExtra(REPLY_TEXT_EXTRA);
                    int id = intent.getIntExtra(ACTION_ID_EXTRA, -1);
                    boolean isWearable = intent.getBooleanExtra(IS_WEARABLE_EXTRA, false);
                    // The push is acknowledged before the reply is attempted, so it is
                    // acknowledged even when replyToAction throws; the outcome is only logged
                    // through the callback.
                    sendPushAck(context, intent);
                    try {
                        getController().getRemote().replyToAction(key, id, isWearable, text, new NotificationActionCallback.NotificationActionCallbackStub() {

                            @Override
                            public void onResult(boolean success) {
                                Logger2.logDebug(TAG, "notification execute success: " + success);
                            }
                        });
                    } catch (Exception e) {
                        Logger2.logErrorWithException(TAG, "failed to activate notification execute", e);
                    }
                } else if (intent.getAction().equals(ACTION_INVOKE_MUTE)) {
                    Logger2.logTrace(TAG, ACTION_INVOKE_MUTE);
                    if (!hasRequiredExtras(intent, getPackageExtras())) {
                        return;
                    }
                    sendPushAck(context, intent);
                    String packageName = intent.getStringExtra(PACKAGE_NAME_EXTRA);
                    // Marks the package with setFiltered(false) in the same app filter that
                    // FilteredNotificationSource uses.
                    getAppFilter()
                            .setFiltered(packageName, false);
                } else if (intent.getAction().equals(ACTION_INVOKE_DISMISS)) {
                    Logger2.logTrace(TAG, ACTION_INVOKE_DISMISS);
                    if (!hasRequiredExtras(intent, getNotificationKeyExtras())) {
                        return;
                    }
                    sendPushAck(context, intent);
                    String key = intent.getStringExtra(NOTIFICATION_KEY_EXTRA);
                    try {
                        // Dismissal goes through the controller's remote interface, as reply does;
                        // failures are logged and not retried.
                        getController().getRemote().dismiss(key);
                    } catch (Exception e) {
                        Logger2.logErrorWithException(TAG, "failed to cancel notification", e);
                    }
                }
            } else {
                Logger2.logWarn(TAG, "got an intent action post destruction.");
            }
        }
    };
    /**
     * Written only in onCreate and onDestroy, and read by the command receiver to reject late
     * broadcasts.
     */
    private boolean isRunning = false;
    /**
     * Shared singleton that onNotificationPosted uses to drop posts whose state has not changed.
     */
    private NotificationStateRepository notificationState;
    private FeatureSettings applicationFeatures;
    private void setIsRunning(boolean value) {
        isRunning = value;
    }

    private boolean isServiceRunning() {
        return isRunning;
    }

    private AppFilterManager getAppFilter() {
        return appFilter;
    }

    private String[] getNotificationKeyExtras() {
        return NOTIFICATION_KEY_EXTRAS;
    }

    private String[] getPackageExtras() {
        return PACKAGE_EXTRAS;
    }

    private String[] getReplyExtras() {
        return REPLY_EXTRAS;
    }

    /**
     * Delegates to hasAllExtras, which logs the first missing key and stops there.
     */
    private boolean hasRequiredExtras(Intent intent, String[] ss) {
        return hasAllExtras(intent, ss);
    }

    private NotificationServiceImpl getController() {
        return notificationController;
    }

    private NotificationCache getCache() {
        return notificationCache;
    }

    /**
     * Exists only when missed calls as notifications are enabled; startCalls creates it, and every
     * use here checks the same feature flag.
     */
    private CallsManager callsManager;

    /**
     * Builds the unfiltered chain. The OS source, wrapped by the policy's sort transform, always
     * comes first. An incoming-calls source follows only on Android 12 (API 31, S) or later when
     * that feature is on, and a missed-calls source follows when its feature is on. For example,
     * on API 30 with only missed calls enabled, the composite holds two sources. It must run after
     * startCalls and after applicationFeatures is set, since it reads both.
     */
    private CompositeNotificationSource buildNotificationSource() {
        NotificationFilterProvider provider = NotificationFilterPolicy.getInstance(getApplicationContext()
                .getPackageName());
        NotificationTransform sortPolicy = provider.getSortOrder();
        TransformedNotificationSource osSource = new TransformedNotificationSource(sortPolicy, notificationSender);
        ArrayList<NotificationSource> composite = new ArrayList<>();
        composite.add(osSource);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && applicationFeatures.isIncomingCallsEnabled()) {
            composite.add(new IncomingCallsNotificationSource(new IncomingCallNotificationCreator(getApplicationContext())));
        }
        if (applicationFeatures.isMissedCallsAsNotificationEnabled()) {
            NotificationSourceMissedCalls missedCallNotificationSource = new NotificationSourceMissedCalls(
                    new MissedCallUtils(), callsManager, new MissedCallNotificationCreator(getApplicationContext()), new MissedCallDismissedStore(getApplicationContext()));
            composite.add(missedCallNotificationSource);
        }
        // Copies the list into an array of exactly its size, because the composite constructor
        // takes an array.
        NotificationSource[] sourceComponents = new NotificationSource[composite.size()];
        composite.toArray(sourceComponents);
        return new CompositeNotificationSource(sourceComponents);
    }

    /**
     * Order matters here. Features are loaded before startCalls, and startCalls runs before
     * buildNotificationSource so the missed-calls source receives a created CallsManager. The
     * controller exists before the command receiver is registered, so INIT, reply and dismiss find
     * it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.logDebug(TAG,"onCreate: created, listening for init broadcasts");
        setIsRunning(true);
        appFilter = AppFilterFactory.createAppFilter(getApplicationContext());
        notificationState = NotificationStateRepository.getInstance();
        registerNotificationStrings();
        applicationFeatures = FeaturesFactory.getFeatures(getApplicationContext());
        notificationSender = new OsNotificationSource(getApplicationContext(), this, new NotificationContentSelector(getApplicationContext()), notificationState);
        startCalls();
        CompositeNotificationSource filteredSender = buildNotificationSource();
        FilteredNotificationSource sender = new FilteredNotificationSource(filteredSender, appFilter);
        // The controller drives the filtered source; its remote interface is what INIT and the
        // reply and dismiss commands use.
        notificationController = new NotificationServiceImpl(this, sender, false);
        NotificationSync sync = new NotificationSync(getApplicationContext(), notificationController,
                NotificationQueueFactory.createPublishQueue(getApplicationContext()),
                NotificationQueueFactory.createRemoveQueue(getApplicationContext()),
                new PairingConfigImpl());
        // Every notification that passes the app filter reaches NotificationSync here.
        sender.setListener(new NotificationListener() {

            @Override
            public void onNotificationRemoved(NotificationProperty notif) {
                sync.removeNotification(notif);
            }

            @Override
            public void onNotificationPosted(NotificationProperty notif) {
                sync.addNotification(notif);
            }
        });
        notificationCache = new NotificationCache();
        registerCommandReceiver();
        registerPermissionReceiver();
        Logger2.logDebug(TAG,"onCreate() sending ACTION_NOTIFICATION_LISTENER_SERVICE_UP broadcast");
        // The broadcast is limited to this app's package and to receivers holding the global
        // access permission.
        Intent intent = new Intent(ACTION_SERVICE_UP);
        intent.setPackage(getPackageName());
        sendBroadcast(intent, BroadcastActions.getGlobalAccessAction(this));
    }

    @Override
    public void onDestroy() {
        // Cleared first, so a command handled after this point only logs a warning.
        setIsRunning(false);
        Logger2.logDebug(TAG,"onDestroy()");
        unregisterReceiver(commandReceiver);
        unregisterReceiver(permissionReceiver);
        // Guarded by the same flag as startCalls, so it stops only a manager that was created.
        stopCalls();
        Intent intent = new Intent(ACTION_SERVICE_DOWN);
        intent.setPackage(getPackageName());
        sendBroadcast(intent, BroadcastActions.getGlobalAccessAction(this));
        super.onDestroy();
    }

    /**
     * Drops posts with no Notification object and posts whose state equals the stored one. The
     * state is updated before forwarding, so an identical repeat is dropped. The rank comes from
     * the controller by key.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        if (statusBarNotification.getNotification() == null) {
            return;
        }
        NotificationRank rank = notificationController.getRankInfo(statusBarNotification.getKey());
        NotificationProperty notif = new NotificationProperty(new NotificationIconProvider(getApplicationContext()), statusBarNotification, rank);
        Logger2.logDebug(TAG,"onNotificationPosted: key: " + notif.getKey() + PrivateInfoRedactor.redact(notif.toString(), true));
        if (!notificationState.isNewState(notif)) {
            Logger2.logDebug(TAG,"notification state is the same: " + notif.getKey());
            return;
        }
        notificationState.updateState(notif);
        notificationSender.onNotificationPosted(notif);
    }

    /**
     * Unlike posting, removal has no null check or state comparison, so every removal is
     * forwarded.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        NotificationRank rank = notificationController.getRankInfo(statusBarNotification.getKey());
        NotificationProperty notif = new NotificationProperty(new NotificationIconProvider(getApplicationContext()), statusBarNotification, rank);
        Logger2.logDebug(TAG,"onNotificationRemoved: key: " + notif.getKey() + PrivateInfoRedactor.redact(notif.toString(), true));
        notificationSender.onNotificationRemoved(notif);
    }

    /**
     * Copies strings and one drawable from this app's resources into numbered ResourceProvider
     * slots; it runs early in onCreate, before any source or controller is built.
     */
    private void registerNotificationStrings() {
        ResourceProvider provider = ResourceProvider.getInstance();
        provider.setString(5, getString(2131820649));
        provider.setString(6, getString(2131821205));
        provider.setString(9, getString(2131821043));
        provider.setString(10, getString(2131820640));
        provider.setString(7, getString(2131821045));
        provider.setString(8, getString(2131821046));
        provider.setDrawable(1, getDrawable(2131230979));
        provider.setString(11, getString(2131820641));
        provider.setString(12, getString(2131820783));
        provider.setString(13, getString(2131820784));
    }

    /**
     * Listens for permission-change broadcasts and refreshes call state only when the changed
     * feature is MissedCalls; other features are ignored.
     */
    private void registerPermissionReceiver() {
        permissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger2.logDebug(TAG, "PermissionReceiver: Broadcast received for feature " +
                        intent.getStringExtra(PermissionManagerGlue.EXTRA_FEATURE));
                if (intent.getAction().equals(PermissionManagerGlue.ACTION_PERMISSIONS_CHANGED) &&
                        Feature.MissedCalls.name().equals(intent.getStringExtra(PermissionManagerGlue.EXTRA_FEATURE))) {
                    onMissedCallsChanged();
                }
            }
        };
        IntentFilter filter = new IntentFilter(PermissionManagerGlue.ACTION_PERMISSIONS_CHANGED);
        ReceiverRegistrar.registerExportedReceiverWithPermission(this,
                permissionReceiver,
                filter,
                BroadcastActions.getGlobalAccessAction(this), null);
    }

    /**
     * The six actions listed here are the ones dispatched in commandReceiver.
     */
    private void registerCommandReceiver() {
        IntentFilter commands = new IntentFilter();
        commands.addAction(ACTION_INIT);
        commands.addAction(ACTION_STATUS);
        commands.addAction(ACTION_CACHE_INIT);
        commands.addAction(ACTION_INVOKE_REPLY);
        commands.addAction(ACTION_INVOKE_MUTE);
        commands.addAction(ACTION_INVOKE_DISMISS);
        ReceiverRegistrar.registerExportedReceiverWithPermission(this,
                commandReceiver,
                commands,
                BroadcastActions.getGlobalAccessAction(this), null);
    }

    /**
     * The what codes sent back for STATUS: ACTIVE when at least one notification is active, EMPTY
     * when none are.
     */
    public static class MessageCodes {
        public static final int WHAT_ACTIVE = 100;
        public static final int WHAT_EMPTY = 101;
    }

    @NonNull
    private Message createStatusMessage() {
        Message msg = new Message();
        if (getActiveNotifications().length == 0) {
            msg.what = MessageCodes.WHAT_EMPTY;
        } else {
            msg.what = MessageCodes.WHAT_ACTIVE;
        }
        return msg;
    }

    private void replyStatus(Intent intent) {
        sendStatusMessenger(intent);
    }

    /**
     * A backend and task are created on every call, but the acknowledgement is sent only when the
     * intent carries a push ack id; commands without one run unacknowledged.
     */
    private void sendPushAck(Context context, Intent intent) {
        String ackId = intent.getStringExtra(PUSH_ACK_ID_EXTRA);
        BackendApi2 backend = BackendFactory.instance.createBackend(context);
        AcknowledgePushTask task = new AcknowledgePushTask(backend);
        if (ackId != null) {
            Logger2.logDebug(TAG, String.format("received push with pushAckId=%s action=%s", ackId, intent.getAction()));
            task.acknowledge(new PushAckRequest(ackId, true));
        }
    }

    /**
     * Guarded because callsManager is null when missed calls as notifications are disabled.
     */
    private void refreshCallsState() {
        if (applicationFeatures.isMissedCallsAsNotificationEnabled()) {
            callsManager.refresh();
        }
    }

    /**
     * Replies only if the intent carries a messenger_bundle extra holding a messenger binder;
     * otherwise the request is silently ignored. A failed send is logged, not retried.
     */
    private void sendStatusMessenger(Intent intent) {
        Bundle bundle = intent.getBundleExtra("messenger_bundle");
        if (bundle == null) {
            return;
        }
        IBinder binder = bundle.getBinder("messenger");
        if (binder == null) {
            return;
        }
        Messenger messenger = new Messenger(binder);
        Message msg = createStatusMessage();
        try {
            messenger.send(msg);
        } catch (RemoteException e) {
            Logger2.logErrorWithException(TAG, "failed sending messenger message", e);
        }
    }

    private void replyInit(Intent intent) {
        sendInitMessenger(intent);
    }

    private void onMissedCallsChanged() {
        refreshCallsState();
    }

    /**
     * Uses the same lookup as sendStatusMessenger, but sends what=1 with the controller's remote
     * binder under the key binder. The binder travels in a Bundle because a Message sent across
     * processes can only carry a Parcelable obj.
     */
    private void sendInitMessenger(Intent intent) {
        Bundle bundle = intent.getBundleExtra("messenger_bundle");
        if (bundle == null) {
            return;
        }
        IBinder binder = bundle.getBinder("messenger");
        if (binder == null) {
            return;
        }
        Messenger messenger = new Messenger(binder);
        Message msg = new Message();
        msg.what = 1;
        Bundle bnd = new Bundle();
        bnd.putBinder("binder", getController().getRemote().asBinder());
        msg.obj = bnd;
        try {
            messenger.send(msg);
        } catch (RemoteException e) {
            Logger2.logErrorWithException(TAG, "failed sending messenger message", e);
        }
    }

    private void startCalls() {
        if (applicationFeatures.isMissedCallsAsNotificationEnabled()) {
            callsManager = new CallsManager(getApplicationContext());
            // The Handler binds to the calling thread's looper, here the service's main thread,
            // since onCreate calls this method.
            callsManager.start(new Handler());
        }
    }

    private void stopCalls() {
        if (applicationFeatures.isMissedCallsAsNotificationEnabled()) {
            callsManager.stop();
        }
    }

    /**
     * Returns false at the first missing key after logging it; an empty key array passes.
     */
    private static boolean hasAllExtras(Intent intent, String[] ss) {
        for (String s : ss) {
            if (!intent.hasExtra(s)) {
                Logger2.logDebug(TAG, "intent is missing mandatory extra " + s);
                return false;
            }
        }
        return true;
    }
}
