package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.taldevo.common.services.appfilter.AppFilterFactory;
import com.taldevo.webphone.services.notifications.NotificationListenerService;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import standin.BackendStandIn;
import standin.push.TencentStandIn;

/**
 * Pushes that act on a phone notification while the PC is away: Tencent's receiver (manifest)
 * dispatches execute, mute and dismiss to the running notification listener, which acts on the
 * notification and acknowledges each push to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationActionsTest {

    private final Intent sent = new Intent("com.example.chat.REPLY");
    private Context context;
    private BackendStandIn server;
    private ServiceController<NotificationListenerService> listenerController;
    private NotificationListenerService listener;
    private int acked;

    /** A paired phone whose notification listener runs and shows a chat message with a reply action. */
    private String pairedWithAChatNotification() throws Exception {
        context = StandInSession.appPointedAtStandIn();
        server = StandInSession.standIn();
        StandInSession.pair(context);
        listenerController = Robolectric.buildService(NotificationListenerService.class).create();
        listener = listenerController.get();
        sent.setPackage(context.getPackageName());
        Notification.Action reply = new Notification.Action.Builder(null, "Reply",
                PendingIntent.getBroadcast(context, 0, sent, PendingIntent.FLAG_MUTABLE))
                .addRemoteInput(new RemoteInput.Builder("text").build()).build();
        Notification notification = new Notification.Builder(context, "chat")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Lunch?")
                .addAction(reply)
                .build();
        String key = shadowOf(listener).addActiveNotification("com.example.chat", 8, notification);
        listener.onNotificationPosted(listener.getActiveNotifications()[0]);
        acked = server.acknowledgedPushes().size();
        return key;
    }

    @After
    public void stopListener() {
        listenerController.destroy();
    }

    private List<Intent> replies() {
        return shadowOf((Application) context).getBroadcastIntents().stream()
                .filter(intent -> sent.getAction().equals(intent.getAction())).collect(Collectors.toList());
    }

    @Test
    public void executeMuteAndDismissActOnTheNotificationAndAreAcked() throws Exception {
        String key = pairedWithAChatNotification();

        TencentStandIn.deliver(context, Map.of("type", "execute", "replyText", "On my way", "notificationKey", key,
                "isWearable", "false", "actionId", "0", "pushAckId", "ack-execute"));
        TencentStandIn.deliver(context, Map.of("type", "mute", "packageName", "com.example.news", "pushAckId", "ack-mute"));
        TencentStandIn.deliver(context, Map.of("type", "dismiss", "notificationKey", key, "pushAckId", "ack-dismiss"));
        StandInSession.runMainUntil(() -> server.acknowledgedPushes().size() == acked + 3);

        assertEquals("On my way", RemoteInput.getResultsFromIntent(replies().get(0)).getCharSequence("text"));
        assertTrue(AppFilterFactory.createAppFilter(context).isFiltered("com.example.news"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, listener.getActiveNotifications().length);
        Set<String> ids = new HashSet<>(server.acknowledgedPushes().subList(acked, acked + 3));
        assertEquals(Set.of("ack-execute", "ack-mute", "ack-dismiss"), ids);
    }

    @Test
    public void anEmptyReplyIsDroppedAndAPushWithoutAckIdIsNotAcked() throws Exception {
        String key = pairedWithAChatNotification();

        TencentStandIn.deliver(context, Map.of("type", "execute", "replyText", "", "notificationKey", key,
                "isWearable", "false", "actionId", "0", "pushAckId", "ack-empty-reply"));
        TencentStandIn.deliver(context, Map.of("type", "mute", "packageName", "com.example.games"));
        TencentStandIn.deliver(context, Map.of("type", "dismiss", "notificationKey", key, "pushAckId", "ack-dismiss-after-mute"));
        StandInSession.runMainUntil(() -> server.acknowledgedPushes().contains("ack-dismiss-after-mute"));

        assertTrue(replies().isEmpty());
        assertTrue(AppFilterFactory.createAppFilter(context).isFiltered("com.example.games"));
        assertEquals(List.of("ack-dismiss-after-mute"), server.acknowledgedPushes().subList(acked, server.acknowledgedPushes().size()));
    }
}
