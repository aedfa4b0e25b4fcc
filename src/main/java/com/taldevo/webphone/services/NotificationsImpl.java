/*
 * Connects remote RPC clients to a notification listener service that is reached over a binder,
 * and relays notification events between them. addListener posts startService, which registers a
 * status receiver and broadcasts an init intent carrying a Messenger; the service's reply supplies
 * its binder, after which queued RPC tasks run and the remote listener callback is registered.
 * Posted and removed notifications flow through NotificationPolicy, which calls back
 * showNotification to send proto events to registered clients; if a client does not ack within the
 * timeout, the notification is handed to the push queues instead. RPC requests are posted to the
 * handler and wait in pendingTasks until the binder arrives, while stop posts a teardown that
 * fails queued requests and resets all session fields.
 */
package com.taldevo.webphone.services;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcController;
import com.google.protobuf.RpcUtil;
import com.taldevo.common.services.cache.CacheManager;
import com.taldevo.common.services.cache.InterProcessCache;
import com.taldevo.common.services.notifications.NotificationActionCallback;
import com.taldevo.common.services.notifications.NotificationActionInfo;
import com.taldevo.common.services.notifications.NotificationFilterProvider;
import com.taldevo.common.services.notifications.NotificationListener;
import com.taldevo.common.services.notifications.NotificationListenerCallback;
import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.notifications.NotificationProperty;
import com.taldevo.common.services.notifications.NotificationPolicy;
import com.taldevo.common.services.notifications.NotificationRank;
import com.taldevo.common.services.notifications.NotificationsEntities;
import com.taldevo.common.services.notifications.content.NotificationContentFactory;
import com.taldevo.common.services.notifications.utils.NotificationUtils;
import com.taldevo.proto.rpc.services.common.Ack;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.common.Image;
import com.taldevo.proto.rpc.services.common.NoResponse;
import com.taldevo.proto.rpc.services.notifications.ActivateNotificationRequest;
import com.taldevo.proto.rpc.services.notifications.DismissNotificationRequest;
import com.taldevo.proto.rpc.services.notifications.GetNotificationListRequest;
import com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse;
import com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionRequest;
import com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse;
import com.taldevo.proto.rpc.services.notifications.Notification;
import com.taldevo.proto.rpc.services.notifications.NotificationAction;
import com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent;
import com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent;
import com.taldevo.proto.rpc.services.notifications.Notifications;
import com.taldevo.utils.BroadcastActions;
import com.taldevo.utils_internal.settings.CompatibilityUtils;
import com.taldevo.webphone.services.notifications.NotificationFilterPolicy;
import com.taldevo.webphone.services.notifications.NotificationListenerService;
import com.taldevo.webphone.services.session.SessionController;

import ui.Consumer2;
import app.log.Logger2;
import app.receiver.ReceiverRegistrar;
import timeout.TimeoutTimer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves the Notifications RPC interface for clients, acts as the NotificationPolicy host that the
 * policy calls back for showing, dismissing and acting on notifications, and supplies the
 * SessionController start and stop lifecycle.
 */
public class NotificationsImpl extends Notifications implements NotificationPolicy.Host, SessionController {
    private static final String LOG_TAG = "NotificationsImpl";
    /**
     * Passed as the size argument to createNotificationEvent in both the pushed-event path and the
     * list-reply path.
     */
    public static final int ICON_SIZE = 112;
    /**
     * Deadline for an additional-action reply: if no result arrives within 15000 ms, replyTimeout
     * answers the client with success=false.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * Deadline for a client to ack an added or removed event before the push-queue fallback runs;
     * this timer runs on the main looper, not on the handler's.
     */
    private static final int MAIN_TIMEOUT_MS = 15000;
    /**
     * Binder proxy to the listener service; it is null until the messenger reply arrives and is
     * reset to null on stop or on a service-down broadcast, so every remote call checks it first.
     */
    private NotificationListener service;
    private final Context context;
    private final Handler handler;
    private final NotificationPolicy notificationsManager;
    private RpcCallback<NotificationAddedEvent> addedCallback;
    private RpcCallback<NotificationRemovedEvent> removedCallback;
    /**
     * RPC tasks that arrived while service was null; they run in arrival order once the binder
     * arrives, fail through their controllers on stop, and are dropped by startService.
     */
    private List<PendingTask> pendingTasks = new ArrayList<>();
    /**
     * Identity of the current messenger registration; it is replaced on every registerMessenger
     * and nulled on stop or service-down, so replies to an older registration are ignored.
     */
    private Object messengerToken;
    private TimeoutTimer timeouts;
    private TimeoutTimer mainTimeouts;
    /**
     * Fallback consumers that receive a notification when its added or removed event is not acked
     * in time; a removal is wrapped in a one-element array.
     */
    private Consumer2<NotificationProperties> pushQueue;
    private Consumer2<NotificationProperties[]> removeQueue;
    private NotificationContentFactory contentFactory;
    private NotificationFilterProvider filterProvider;
    /**
     * True only between startService and stopService; it gates both the status receiver and
     * replyWithResult.
     */
    private boolean listening;
    /**
     * Static, so the InterProcessCache is created and added to CacheManager only once per process,
     * however many instances bind.
     */
    private static boolean cacheInitialized;

    /**
     * Ties a deferred RPC task to its controller and callback; the task runs once the binder
     * arrives, and the controller is marked failed if the session stops first.
     */
    private class PendingTask {
        Runnable task;
        RpcCallback<Message> callback;
        RpcController controller;
        PendingTask(Runnable t, RpcController controller, RpcCallback<Message> c) {
            this.task = t;
            this.controller = controller;
            this.callback = c;
        }
    }

    /**
     * Builds the policy and both timers but starts nothing; addListener must be called before any
     * binding happens.
     */
    public NotificationsImpl(
            Context context,
            NotificationFilterProvider filterProvider,
            NotificationContentFactory contentFactory,
            Consumer2<NotificationProperties> pushQueue,
            Consumer2<NotificationProperties[]> removeQueue,
            Looper looper
    ) {
        this.context = context;
        this.filterProvider = filterProvider;
        this.contentFactory = contentFactory;
        // All session state changes and RPC handling are posted to this handler, so they run one
        // at a time on the given looper.
        this.handler = new Handler(looper);
        // Registers this object as the policy's host, so the policy's add, remove and action calls
        // come back into showNotification, executeAction and the other host methods.
        this.notificationsManager = new NotificationPolicy(
                this, NotificationFilterPolicy.getInstance(context.getPackageName()),
                false);
        this.timeouts = new TimeoutTimer(handler, TIMEOUT_MS);
        this.mainTimeouts = new TimeoutTimer(new Handler(context.getMainLooper()), MAIN_TIMEOUT_MS);
        this.pushQueue = pushQueue;
        this.removeQueue = removeQueue;
    }

    private void cancelTimeouts() {
        Logger2.logDebug(LOG_TAG, "getNotificationService removing notification timeout");
        timeouts.clear();
    }

    /**
     * Marks each queued request's controller as failed, then empties the queue so that a later
     * binding cannot run stale tasks.
     */
    private void failPendingTasks() {
        for (PendingTask t : pendingTasks) {
            Logger2.logDebug(LOG_TAG, "getNotificationService running pending task: " + t.task);
            t.controller.setFailed("the task has been aborted, notification service wasn't up.");
        }
        pendingTasks.clear();
    }

    /**
     * Hops onto the handler before checking service, so the check is ordered against the messenger
     * reply that sets it on the same looper.
     */
    private void postOrQueueTask(final Runnable task, final RpcController controller, final RpcCallback<Message> callback) {
        handler.post(() -> addPendingOrRun(task, controller, callback));
    }

    /**
     * Copies every event field into the proto one by one; each action becomes a
     * NotificationAction, and an icon is attached only when its PNG bytes exist.
     */
    private Notification toProtoNotification(NotificationsEntities.NotificationEvent event) {
        List<NotificationsEntities.NotificationAction> actionsData = event.actionsData;
        Notification.Builder builder = Notification.newBuilder();
        builder.setTime(event.time);
        builder.setAppName(event.appName);
        builder.setKey(event.key);
        builder.setGroupId(event.groupId);
        builder.setGroupKey(event.groupKey);
        builder.setCategory(event.category);
        builder.setExtraText(event.extraText);
        builder.setExtraSubText(event.extraSubText);
        builder.setExtraTitle(event.extraTitle);
        builder.setLines(event.lines);
        builder.setPackageName(event.packageName);
        builder.setIsGroupSummary(event.isGroupSummary);
        builder.setOriginalKey(event.originalKey);
        builder.setId(event.id);
        builder.setSummary(event.summary);
        builder.setTag(event.tag);
        builder.setBigText(event.bigText);
        builder.setFullScreen(event.fullScreen);
        builder.setAlertOnce(event.alertOnce);
        builder.setGroupAlertBehavior(event.groupAlertBehavior);
        builder.setImportance(event.importance);
        builder.setHasSound(event.hasSound);
        builder.setStyle(event.style);
        // The proto stores the inverse of clearable: an event with clearable=false becomes
        // isPinned=true.
        builder.setIsPinned(!event.clearable);
        builder.setShowToast(event.showToast);
        builder.setPhoneNumber(event.phoneNumber);
        builder.setPhoneNumberType(event.phoneNumberType);
        builder.setContactName(event.contactName);

        for (NotificationsEntities.NotificationAction eventAction : actionsData) {
            builder.addActions(NotificationAction.newBuilder()
                    .addAllChoices(eventAction.choices)
                    .setFreeform(eventAction.freeform)
                    .setName(eventAction.name)
                    .setId(eventAction.id)
                    .setWearable(eventAction.wearable)
                    .setActivity(eventAction.activity)
            .build());
        }
        // When iconPng is null the icon field stays unset rather than holding an empty image;
        // appIconPng below follows the same rule.
        if (event.iconPng != null) {
            builder.setIcon(Image.newBuilder()
                    .setType(Image.MimeType.PNG)
                    .setData(ByteString.copyFrom(event.iconPng)));
        }
        if (event.appIconPng != null) {
            builder.setAppIcon(Image.newBuilder()
                    .setType(Image.MimeType.PNG)
                    .setData(ByteString.copyFrom(event.appIconPng)));
        }
        return builder.build();
    }

    /**
     * Starts the handshake: the Messenger's binder is put in a Bundle under "messenger" and
     * broadcast with ACTION_INIT to this package only, and the service is expected to reply with a
     * Bundle holding its binder under "binder".
     */
    private void registerMessenger(final Object token) {
        // The reply handler runs on the same looper as handler, so setting service and draining
        // pendingTasks cannot interleave with posted RPC work.
        IBinder messengerStub = new Messenger(new Handler(handler.getLooper()) {
            @Override
            @TargetApi(18)
            public void handleMessage(android.os.Message msg) {
                Logger2.logDebug(LOG_TAG, "got message from notification service, obj: " + msg.obj + " msg what: " + msg.what);
                // Ignore replies to a registration that has since been replaced or stopped
                if (messengerToken != token) {
                    return;
                }
                Bundle input = (Bundle) msg.obj;
                IBinder binder = input.getBinder("binder");
                Logger2.logDebug(LOG_TAG, "getNotificationService: messenger handleMessage. binder=" + binder);
                // The binder is set before the queue is drained, so tasks that call into the
                // service see it as non-null.
                service = NotificationListener.NotificationListenerStub.asInterface(binder);
                // Drains in arrival order; tasks run directly here rather than through
                // addPendingOrRun, because service is now set.
                for (PendingTask t : pendingTasks) {
                    Logger2.logDebug(LOG_TAG, "getNotificationService running pending task: " + t.task);
                    t.task.run();
                }
                pendingTasks.clear();
                try {
                    // The listener callback is registered only after the queued tasks have run; if
                    // registration throws, the error is logged and service stays set.
                    service.registerCallback(listener.asBinder());
                } catch (SecurityException | RemoteException e) {
                    Logger2.logDebug(LOG_TAG, "setCallback failed: " + e.getMessage());
                }
                // Runs after each successful reply, but the static flag limits the real setup to
                // the first one in the process.
                initInterProcessCache();
            }
        }).getBinder();
        Bundle input = new Bundle();
        CompatibilityUtils.putBinder(input, "messenger", messengerStub);
        Intent initIntent = new Intent(NotificationListenerService.ACTION_INIT);
        initIntent.setPackage(context.getPackageName());
        initIntent.putExtra("messenger_bundle", input);
        Logger2.logDebug(LOG_TAG, "getNotificationService: messenger=" + messengerStub);
        // The second argument is the receiver permission, so only receivers holding the global
        // access permission get the init intent.
        context.sendBroadcast(initIntent, BroadcastActions.getGlobalAccessAction(context));
    }

    @Override
    public void addNotification(String s,
                                NotificationProperties notificationProperties,
                                String uuid) {
        throw new RuntimeException("requestSilentNotificationDismissal not implemeted.");
    }

    /**
     * When unbound, reports false to the callback at once; otherwise it forwards to the remote
     * performAction and relays that result through a binder callback stub.
     */
    @Override
    public void executeAction(String notificationKey,
                              boolean wearable,
                              final NotificationActionInfo info,
                              final NotificationPolicy.ResultCallback callback) {
        if (service == null){
            callback.onResult(false);
            return;
        }
        try {
            service.performAction(notificationKey, wearable, info, new NotificationActionCallback.NotificationActionCallbackStub() {
                @Override
                public void onResult(boolean result) {
                    callback.onResult(result);
                }
            });
        } catch (SecurityException | RemoteException e) {
            Logger2.logDebug(LOG_TAG, "activateNotificationReply failed: " + e.getMessage());
        }
    }

    /**
     * Each event gets a fresh id from mainTimeouts, and its fallback is scheduled whether or not a
     * client callback is registered. For example, with added=true and no addedCallback, only a log
     * line is written, and 15000 ms later pushAddedFallback hands sbn to pushQueue, unless
     * eventAck with that id cancels it first.
     */
    @Override
    public void showNotification(NotificationProperties sbn,
                                 boolean added) {

        long eventId = mainTimeouts.nextId();
        if (added) {
            // Scheduled before the event is sent, so the id is already pending by the time a
            // client can ack it.
            mainTimeouts.schedule(eventId, () -> pushAddedFallback(eventId, sbn));
            if (addedCallback != null) {
                // This path resolves icons with resolveLargeIcon and loadAppIconBitmap, whereas
                // the list path uses getLargeIconBitmap and getAppIconBitmap.
                Bitmap rawLargeIcon = NotificationUtils.resolveLargeIcon(context, sbn);
                Bitmap rawAppIcon = NotificationUtils.loadAppIconBitmap(context, sbn);
                // The arguments match those in sendNotificationList except the flag after
                // hasSound(sbn), which is true here and false there.
                NotificationsEntities.NotificationEvent notification =
                        NotificationUtils.createNotificationEvent(
                                sbn,
                                queryRank(sbn),
                                filterProvider,
                                contentFactory,
                                context,
                                rawLargeIcon,
                                rawAppIcon,
                                true,
                                ICON_SIZE,
                                hasSound(sbn),
                                true,
                                false
                        );
                Logger2.logDebug(LOG_TAG, "sendNotificationEvent sending notification, toast " + notification.showToast);
                NotificationAddedEvent event = NotificationAddedEvent.newBuilder()
                        .setNotification(toProtoNotification(notification))
                        .setEventId(eventId).build();
                addedCallback.run(event);
            } else {
                Logger2.logDebug(LOG_TAG, "sendNotificationEvent event not registered for NotificationAdded");
            }
        } else  {
            // A removed event carries only the notification key and the event id, not the full
            // notification.
            String key = NotificationUtils.getNotificationKey(sbn);
            mainTimeouts.schedule(eventId, () -> pushRemovedFallback(eventId, sbn));
            if (removedCallback != null) {
                NotificationRemovedEvent event = NotificationRemovedEvent.newBuilder().setKey(key).setEventId(eventId).build();
                removedCallback.run(event);
            } else {
                Logger2.logDebug(LOG_TAG, "sendNotificationEvent event not registered for NotificationRemoved");
            }
        }
    }

    private void pushAddedFallback(long eventId, NotificationProperties  sbn) {
        Logger2.logDebug(LOG_TAG, "sendNotificationEvent add - push fallback: " + eventId);
        pushQueue.accept(sbn);
    }


    private void pushRemovedFallback(long eventId, NotificationProperties  sbn) {
        Logger2.logDebug(LOG_TAG, "sendNotificationEvent remove - push fallback: " + eventId);
        removeQueue.accept(new NotificationProperties[]{sbn});
    }

    /**
     * Returns a default NotificationRank when unbound or when the remote call fails, so that
     * building the event still goes ahead.
     */
    private NotificationRank queryRank(NotificationProperties  sbn) {
        if (service == null) {
            return new NotificationRank();
        }
        try {
            return service.getNotification(sbn.getKey());
        } catch (SecurityException | RemoteException e) {
            Logger2.logErrorWithException(LOG_TAG, "couldn't get rank", e);
            return new NotificationRank();
        }

    }
    /**
     * Reports false when unbound or when the remote call throws.
     */
    private boolean hasSound(NotificationProperties  sbn) {
        if (service == null) {
            return false;
        }
        try {
            Uri sound = service.getIconUri(sbn.getKey());
            // The DEFAULT_SOUND bit is tested against getDefaults(), and a non-null getSoundUri()
            // also counts.
            boolean legacySound = ((sbn.getDefaults() & android.app.Notification.DEFAULT_SOUND) != 0) ||
                    sbn.getSoundUri() != null;
            // Since && binds tighter than ||, this reads (remote URI non-null and not Uri.EMPTY)
            // or legacySound; for example, a null remote URI combined with the DEFAULT_SOUND bit
            // in getDefaults() still yields true.
            boolean hasSound = sound != null && !Uri.EMPTY.equals(sound) || legacySound;
            Logger2.logDebug(LOG_TAG, "hasSound: legacySound=" + legacySound
                    + "flags=" + sbn.getNotificationFlags() + ", default= "
                        + (sbn.getDefaults()) + ", sound=" + sbn.getSoundUri());
            return hasSound;
        } catch (SecurityException | RemoteException e) {
            Logger2.logErrorWithException(LOG_TAG, "couldn't get sound", e);
            return false;
        }
    }

    private void initInterProcessCache() {
        Logger2.logDebug(LOG_TAG, "initInterProcessCache");
        if (!cacheInitialized) {
            Logger2.logDebug(LOG_TAG, "initInterProcessCache - performing");
            InterProcessCache cache = new InterProcessCache();
            cache.init(context, NotificationListenerService.ACTION_CACHE_INIT);
            CacheManager.getInstance().addCache(cache);
            cacheInitialized = true;
        }
    }

    /**
     * Remote calls arrive on binder threads; each one is posted to handler, so NotificationPolicy
     * is only touched on the handler's looper.
     */
    private NotificationListenerCallback listener = new NotificationListenerCallback.Stub() {
        private void handleNotificationPosted(NotificationProperty statusBarNotification) {
            Logger2.logDebug(LOG_TAG, "remote onNotificationPosted");
            notificationsManager.onNotificationPosted(
                    statusBarNotification, filterProvider, contentFactory, context);

        }

        private void handleNotificationRemoved(NotificationProperty statusBarNotification) {
            Logger2.logDebug(LOG_TAG, "remote onNotificationRemoved");
            notificationsManager.onNotificationRemoved(statusBarNotification);
        }

        @Override
        public void notificationPosted(final NotificationProperty statusBarNotification) {
            handler.post(() -> handleNotificationPosted(statusBarNotification));
        }

        @Override
        public void notificationRemoved(final NotificationProperty statusBarNotification) {
            handler.post(() -> handleNotificationRemoved(statusBarNotification));
        }
    };

    /**
     * Activating a notification removes it from the policy by key, then replies with an empty
     * message.
     */
    private void activateNotificationNow(final ActivateNotificationRequest request, RpcCallback callback) {
        notificationsManager.removeNotification(request.getKey());
        callback.run(Empty.getDefaultInstance());
    }

    /**
     * Runs on the handler; when unbound, the task is queued with its controller and callback
     * instead of being run.
     */
    private void addPendingOrRun(Runnable task, RpcController controller, RpcCallback callback) {
        if (service == null){
            pendingTasks.add(new PendingTask(task, controller, callback));
            Logger2.logDebug(LOG_TAG, "addPendingOrRunTask request when service isn't up, adding to pending, task: " + task);
            return;
        }
        task.run();
    }

    private void dismissNotificationNow(DismissNotificationRequest request, RpcCallback callback) {
        notificationsManager.dismissNotification(request.getKey());
        callback.run(Empty.getDefaultInstance());
    }

    /**
     * Cancels the push fallback scheduled in showNotification for the acked event id.
     */
    private void handleEventAck(final Ack ack) {
        Logger2.logDebug(LOG_TAG, "eventAck callback: " + ack.getEventId());
        mainTimeouts.cancel(ack.getEventId());
    }

    /**
     * Fetches one page from the policy by offset and page size, then converts each notification,
     * including the remote rank and sound queries, and sends all of them in a single response.
     */
    private void sendNotificationList(final GetNotificationListRequest request, final RpcCallback callback) {
        List<NotificationProperties> notifications = notificationsManager.getNotificationList(request.getOffset(), request.getPageSize());
        GetNotificationListResponse.Builder builder = GetNotificationListResponse.newBuilder();
        for (NotificationProperties sbn : notifications) {
            Bitmap rawLargeIcon = NotificationUtils.getLargeIconBitmap(context, sbn);
            Bitmap rawAppIcon = NotificationUtils.getAppIconBitmap(context, sbn);

            NotificationsEntities.NotificationEvent notification =
                    NotificationUtils.createNotificationEvent(
                            sbn,
                            queryRank(sbn),
                            filterProvider,
                            contentFactory,
                            context,
                            rawLargeIcon,
                            rawAppIcon,
                            true,
                            ICON_SIZE,
                            hasSound(sbn),
                            false,
                            false);
            builder.addNotifications(toProtoNotification(notification));
            Logger2.logDebug(LOG_TAG, "notificationList added: " + Logger2.describe(sbn));
        }
        callback.run(builder.build());
    }

    private void invokeAdditionalActionNow(InvokeNotificationAdditionalActionRequest request, RpcCallback callback) {
        replyAndInvokeAction(request, callback);
    }

    private void registerAddedCallback(RpcCallback callback) {
        Logger2.logDebug(LOG_TAG, "registerEventOnNotificationAdded callback: " + callback);
        addedCallback = callback;
    }

    private void registerRemovedCallback(RpcCallback callback) {
        Logger2.logDebug(LOG_TAG, "registerEventOnNotificationRemoved callback: " + callback);
        removedCallback = callback;
    }


    /**
     * Static because it uses only its arguments; it sends success=false using the builder that is
     * shared with replyWithResult.
     */
    private static void replyTimeout(long timerId, InvokeNotificationAdditionalActionResponse.Builder builder, RpcCallback callback) {
        Logger2.logDebug(LOG_TAG, "replyWithResult: timeout send false: " + timerId);
        builder.setSuccess(false);
        callback.run(builder.build());
    }

    /**
     * Sends the result only while listening and only while the timer for this id is still pending;
     * it cancels that timer before replying.
     */
    private void replyWithResult(long timerId, InvokeNotificationAdditionalActionResponse.Builder builder, RpcCallback callback, boolean result) {
        Logger2.logDebug(LOG_TAG,"replyWithResult: id: " + timerId + ", result: " + result);
        if (listening && timeouts.isPending(timerId)) {
            Logger2.logDebug(LOG_TAG, "replyWithResult: result execute");
            timeouts.cancel(timerId);
            builder.setSuccess(result);
            callback.run(builder.build());
        }
    }

    /**
     * A single builder and timer id are shared by the timeout path and the result path, and the
     * timer is scheduled before the action starts, so a result that arrives quickly finds it
     * pending.
     */
    private void replyAndInvokeAction(InvokeNotificationAdditionalActionRequest request, RpcCallback<InvokeNotificationAdditionalActionResponse> callback) {
        Logger2.logDebug(LOG_TAG, "replyWithResult replying");
        InvokeNotificationAdditionalActionResponse.Builder builder = InvokeNotificationAdditionalActionResponse.newBuilder();
        long timerId = timeouts.nextId();
        timeouts.schedule(timerId, () -> replyTimeout(timerId, builder, callback));
        notificationsManager.performAction(
                request.getKey(),
                request.getActionId(),
                request.getWearable(),
                request.getReply(),
                result -> replyWithResult(timerId, builder, callback, result));
    }

    /**
     * No-op when unbound; otherwise forwards the key to the remote dismiss, and only logs if that
     * call fails.
     */
    @Override
    public void dismissNotification2(String s) {
        if (service == null) {
            return ;
        }
        try {
            service.dismiss(s);
        } catch (SecurityException | RemoteException e) {
            Logger2.logDebug(LOG_TAG, "cancelNotification failed: " + e.getMessage());
        }
    }

    /**
     * The typed callback is generalized to an RpcCallback<Message> so it fits PendingTask; the
     * actual reply is sent through the original typed callback.
     */
    @Override
    public void activateNotification(
            final RpcController controller,
            final ActivateNotificationRequest request,
            RpcCallback<Empty> callback) {
        Logger2.logDebug(LOG_TAG,"activateNotification request: " + request);
        postOrQueueTask(
                () -> activateNotificationNow(request, callback),
                controller,
                RpcUtil.generalizeCallback(callback, Empty.class, Empty.getDefaultInstance()));
    }

    /**
     * No-op when unbound; otherwise forwards the key to the remote cancel call.
     */
    @Override
    public void launchNotification(String key) {
        if (service == null) {
            return;
        }
        try {
            service.cancel(key);
        } catch (SecurityException | RemoteException e) {
            Logger2.logDebug(LOG_TAG, "activateNotification failed: " + e.getMessage());
        }
    }

    @Override
    public void dismissNotification(
            final RpcController controller,
            final DismissNotificationRequest request,
            final RpcCallback<Empty> callback) {
        Logger2.logDebug(LOG_TAG,"dismissNotification request: " + request);
        postOrQueueTask(
                () -> dismissNotificationNow(request, callback),
                controller,
                RpcUtil.generalizeCallback(callback, Empty.class, Empty.getDefaultInstance()));
    }

    /**
     * Startup runs on the handler, ordered with the RPC tasks and receiver callbacks that read the
     * state it resets.
     */
    @Override
    public void addListener(SessionController.SessionStopListener callback) {
        handler.post(() -> startService(callback));
    }

    @Override
    public void eventAck(
            RpcController controller,
            Ack request,
            RpcCallback<NoResponse> done) {
        handler.post(()->handleEventAck(request));
    }

    /**
     * Connects, reads pages until an empty one arrives, and always disconnects. For example, pages
     * of 3, 2 and 0 items give a list of 5; a failure on any page returns an empty list and drops
     * the pages already read.
     */
    @Override
    public List<NotificationProperties> fetchNotificationList() {
        if (service == null) {
            return new ArrayList<>();
        }
        List list = new ArrayList<>();
        try {
            Logger2.logDebug(LOG_TAG, "getNotificationList: start");
            service.connect();
            Logger2.logDebug(LOG_TAG, "getNotificationList: getting first page");
            NotificationProperty[] page = service.getActiveNotifications();
            Logger2.logDebug(LOG_TAG, "getNotificationList: first page length=" + page.length);
            // Pages are fetched until the service returns an empty one
            while (page.length > 0) {
                list.addAll(Arrays.asList(page));
                Logger2.logDebug(LOG_TAG, "getNotificationList: getting another page");
                page = service.getActiveNotifications();
                Logger2.logDebug(LOG_TAG, "getNotificationList: page length=" + page.length);
            }
        } catch (RemoteException | RuntimeException e) {
            Logger2.logDebug(LOG_TAG, "getNotificationList failed: " + e);
            return new ArrayList<>();
        } finally {
            try {
                // Runs on success and on failure alike; errors from disconnect are ignored, so
                // they cannot replace the value already being returned.
                service.disconnect();
            } catch (Exception ignored) {
            }
        }
        return list;
    }

    @Override
    public List<NotificationsEntities.AndroidApp> getAppList() {
        throw new RuntimeException("getAppList not implemeted.");
    }

    @Override
    public void getNotificationList(RpcController controller,
                                       GetNotificationListRequest request,
                                       RpcCallback<GetNotificationListResponse> done) {
        Logger2.logDebug(LOG_TAG, "getNotificationList request: " + request);
        postOrQueueTask(
                () -> sendNotificationList(request, done),
                controller,
                RpcUtil.generalizeCallback(done, GetNotificationListResponse.class, GetNotificationListResponse.getDefaultInstance()));
    }

    @Override
    public String getSelfPackageName() {
        return context.getPackageName();
    }

    /**
     * Packs the action id and reply text into a NotificationActionInfo and reuses the
     * executeAction path.
     */
    @Override
    public void invokeAction(String notificationKey, int actionId, boolean isWearable, String reply,
                             NotificationPolicy.ResultCallback callback) {
        executeAction(notificationKey, isWearable, new NotificationActionInfo(actionId, reply), callback);
    }

    @Override
    public void invokeNotificationAdditionalAction(RpcController controller,
                                                   InvokeNotificationAdditionalActionRequest request,
                                                   RpcCallback<InvokeNotificationAdditionalActionResponse> done) {
        Logger2.logDebug(LOG_TAG,"invokeNotificationAdditionalAction request: " + Logger2.describe(request));
        postOrQueueTask(
                () -> invokeAdditionalActionNow(request, done),
                controller,
                RpcUtil.generalizeCallback(done, InvokeNotificationAdditionalActionResponse.class, InvokeNotificationAdditionalActionResponse.getDefaultInstance()));
    }
    /**
     * Posted like the other RPC calls; a later registration replaces the earlier one, and
     * stopService clears both callbacks.
     */
    @Override
    public void registerEventOnNotificationAdded(
            RpcController controller,
            Empty request,
            RpcCallback<NotificationAddedEvent> callback) {
        handler.post(() -> registerAddedCallback(callback));
    }

    @Override
    public void registerEventOnNotificationRemoved(
            RpcController controller,
            Empty request,
            RpcCallback<NotificationRemovedEvent> callback) {
        handler.post(() -> registerRemovedCallback(callback));
    }

    /**
     * Clears the queue and timers left over from a previous session, then listens for service up
     * and down broadcasts delivered on handler, and starts a fresh handshake under a new token
     * before setting listening to true.
     */
    private void startService(final SessionController.SessionStopListener listener) {
        pendingTasks.clear();
        timeouts.clear();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NotificationListenerService.ACTION_SERVICE_DOWN);
        intentFilter.addAction(NotificationListenerService.ACTION_SERVICE_UP);
        ReceiverRegistrar.registerExportedReceiverWithPermission(
                context, statusReceiver, intentFilter,
                BroadcastActions.getGlobalAccessAction(context), handler);
        messengerToken = new Object();
        registerMessenger(messengerToken);
        listening = true;
        listener.onStopped();
    }

    /**
     * Unregisters the status receiver first, so a late up broadcast cannot start a new handshake,
     * then fails queued requests, clears the action timers, detaches the remote callback by
     * passing null, and resets all session fields.
     */
    private void stopService() {
        context.unregisterReceiver(statusReceiver);
        failPendingTasks();
        cancelTimeouts();

        try {
            if (service != null) {
                service.registerCallback(null);
            }
        } catch (SecurityException | RemoteException e) {
            Logger2.logDebug(LOG_TAG, "stop: setCallback failed: " + e.getMessage());
        }
        service = null;
        addedCallback = null;
        removedCallback = null;
        messengerToken = null;
        listening = false;
    }

    @Override
    public void stop() {
        handler.post(()->stopService());
    }

    /**
     * Ignored unless listening. A down broadcast drops the binder and token, so new RPC tasks
     * queue up and late messenger replies are discarded; an up broadcast starts a new handshake
     * with a fresh token.
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && listening) {

                Logger2.logDebug(LOG_TAG, "mStatusBroadcastReceiver : action=" + intent.getAction() + " startContext=" + messengerToken);

                if (intent.getAction().equals(NotificationListenerService.ACTION_SERVICE_DOWN)) {
                    messengerToken = null;
                    service = null;
                    return;
                }

                if (intent.getAction().equals(NotificationListenerService.ACTION_SERVICE_UP)) {
                    messengerToken = new Object();
                    registerMessenger(messengerToken);
                    return;
                }
            }
        }
    };
}
