package com.taldevo.webphone.backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.util.Base64;

import app.crypto.CipherPayload;
import app.crypto.CryptoFactory;

import com.taldevo.webphone.backend.SmsBackgroundPublishTest.WorkKeepingJobScheduler;
import com.taldevo.webphone.services.notifications.NotificationListenerService;
import com.taldevo.webphone.services.notifications.NotificationTaskService;
import com.taldevo.webphone.services.pairing.PairingConfigImpl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import keystore.AndroidKeyStoreStandIn;
import standin.BackendStandIn;

/**
 * A notification posted on the phone while no PC is connected goes to the PC through the backend:
 * the notification listener hands it to the publish queue, NotificationTaskService uploads its
 * encrypted picture and publishes the encrypted notification (v1/push/pub); its removal follows
 * (v1/push/removal) once the listener's batch is flushed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkKeepingJobScheduler.class)
public class NotificationBackgroundPublishTest {

    @Test
    public void notificationPostedWithoutAPcIsPublishedAndItsRemovalFollows() throws Exception {
        Security.addProvider(new AndroidKeyStoreStandIn());
        Context context = StandInSession.appPointedAtStandIn();
        BackendStandIn server = StandInSession.standIn();
        // the connect screen keeps the pairing's session id (ConnectViewModel)
        new PairingConfigImpl().setHubToken(StandInSession.pair(context));
        WorkKeepingJobScheduler.enqueued.clear();
        ServiceController<NotificationListenerService> listenerController = Robolectric.buildService(NotificationListenerService.class).create();
        NotificationListenerService listener = listenerController.get();
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Notification notification = new Notification.Builder(context, "chat")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Lunch?")
                .setContentText("See you at noon")
                .setLargeIcon(photo)
                .build();
        String key = shadowOf(listener).addActiveNotification("com.example.chat", 7, notification);
        StatusBarNotification posted = listener.getActiveNotifications()[0];

        listener.onNotificationPosted(posted);
        SmsBackgroundPublishTest.runWork(WorkKeepingJobScheduler.enqueued.poll(5, TimeUnit.SECONDS), NotificationTaskService.class);

        JSONObject extra = new JSONObject(new JSONObject(last(server.pushBodies("/v1/push/pub"))).getString("extra"));
        byte[] sealed = Base64.decode(extra.getString("body"), Base64.NO_PADDING | Base64.NO_WRAP);
        byte[] zipped = new CryptoFactory().createCipherSet().apply(new CipherPayload<>(bytes(extra, "iv"), bytes(extra, "tag"), sealed));
        JSONObject published = new JSONObject(new String(new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(key, published.getString("id"));
        assertEquals("Lunch?", published.getString("title"));
        assertEquals("See you at noon", published.getString("message"));
        assertEquals("com.example.chat", published.getString("packageName"));
        assertEquals(server.baseUrl() + "v1/push/images/" + server.pushBodies("/v1/push/uploadImage").size(), published.getString("iconUrl"));

        listener.onNotificationRemoved(posted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SmsBackgroundPublishTest.runWork(WorkKeepingJobScheduler.enqueued.poll(5, TimeUnit.SECONDS), NotificationTaskService.class);

        JSONArray removal = new JSONObject(last(server.pushBodies("/v1/push/removal"))).getJSONArray("ids");
        JSONObject header = new JSONObject(removal.getString(1));
        String ids = new CryptoFactory().createKeyManager().apply(new CipherPayload<>(bytes(header, "iv"), bytes(header, "tag"), removal.getString(0)));
        assertEquals(key, new JSONObject(ids).getString("ids"));
        listenerController.destroy();
    }

    @After
    public void tearDown() {
        new PairingConfigImpl().setHubToken(null);
    }

    private static String last(List<String> bodies) {
        return bodies.get(bodies.size() - 1);
    }

    private static byte[] bytes(JSONObject cipherFields, String name) throws Exception {
        return Base64.decode(cipherFields.getString(name), Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
