/*
 * An Android implementation of ServiceController that drives app services through intents built
 * from the stored context. connect starts the WebRTC session service with a CONNECT action.
 * startMonitoring starts the notification access monitor with a next-activity value and the
 * listener's class name. showConnectNotification posts a status notification whose tap sends that
 * same connect intent. setCookies and joinRoom do nothing, so calls may come in any order.
 */
package ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.taldevo.common.services.notifications.NotificationAccessMonitorService;
import com.taldevo.common.services.notifications.NotificationHelper;
import com.taldevo.webphone.R;
import com.taldevo.webphone.services.notifications.NotificationListenerService;
import com.taldevo.webphone.session.WebRTCSessionService;

import org.jetbrains.annotations.NotNull;

public class DefaultServiceController implements ServiceController {
    private Context context;

    public DefaultServiceController(Context context) {
        this.context = context;
    }

    @NotNull
    private Intent createConnectIntent() {
        // Shared by connect and showConnectNotification, so a direct start and a notification tap
        // send the same action to the same service.
        Intent intent = new Intent(context, WebRTCSessionService.class);
        intent.setAction("com.taldevo.bluephone.action.CONNECT");
        return intent;
    }

    @Override
    public void setCookies(String cookies) {
    }

    @Override
    public void connect() {
        Intent intent = createConnectIntent();
        context.startService(intent);
    }

    @Override
    public void joinRoom(String roomId, String reason) {
    }

    @Override
    public void startMonitoring(String receiver) {
        Intent intent = new Intent(context, NotificationAccessMonitorService.class);
        // The monitor receives the receiver string unchanged, plus the listener's class name as a
        // string rather than a class object, since intent extras carry plain values.
        intent.putExtra(NotificationAccessMonitorService.EXTRA_NEXT_ACTIVITY,
                        receiver);
        intent.putExtra(NotificationAccessMonitorService.EXTRA_NOTIFICATION_LISTENER,
                        NotificationListenerService.class.getName());
        context.startService(intent);
    }

    @Override
    public void showConnectNotification() {
        PendingIntent pendingIntent;
        Intent intent = createConnectIntent();
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent and
        // refresh its extras; FLAG_IMMUTABLE stops the extras being filled in by whoever sends it.
        pendingIntent = PendingIntent
                            .getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper notificationChannel = NotificationChannels.getInstance(context).getStatusChannel();
        // Passing null as the disconnect intent means no hang-up action is added, whatever the
        // media feature setting is.
        NotificationCompat.Builder builder = NotificationBuilders.createCallNotification(
            context,
            notificationChannel,
            context.getString(R.string.notification_message_connection),
            pendingIntent,
            null);
        notificationChannel.postNotification(NotificationBuilders.NOTIFICATION_ID_101, builder);
    }
}
