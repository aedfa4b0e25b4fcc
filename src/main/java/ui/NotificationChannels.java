/*
 * A lazily created singleton that registers the app's five notification channels with
 * NotificationHelperManager and then hands out each channel's helper by ID. The constructor
 * creates transfer, status, permission, remote actions and reminders, in that order. The getters
 * only look channels up, and since they are instance methods, getInstance has always run first.
 * Status is the one channel created with low importance and false as the last flag; the other four
 * use high importance and true.
 */
package ui;

import android.app.NotificationManager;
import android.content.Context;

import com.taldevo.common.services.notifications.NotificationHelper;
import com.taldevo.notification.NotificationHelperManager;
import com.taldevo.webphone.R;

public class NotificationChannels {
    /**
     * Channel IDs are used both for creation and for lookup in the getters, so changing one here
     * changes it for both sides.
     */
    private static final String CHANNEL_TRANSFER = "transfer";
    private static final String CHANNEL_STATUS = "status";
    private static final String CHANNEL_PERMISSION = "permission";
    private static final String CHANNEL_REMOTE_ACTIONS = "remote_actions";
    private static final String CHANNEL_REMINDERS = "reminders";

    private final NotificationHelperManager notificationManager =
        NotificationHelperManager.getInstance();
    private static NotificationChannels instance = null;

    /**
     * Runs once for the singleton, so the context from the first getInstance call supplies every
     * channel title; later contexts are not used.
     */
    private NotificationChannels(Context context) {
        createTransferChannel(context);
        createStatusChannel(context);
        createPermissionChannel(context);
        createRemoteActionsChannel(context);
        createRemindersChannel(context);
    }

    private void createPermissionChannel(Context context) {
        notificationManager.getOrCreateHelper(
            context,
            CHANNEL_PERMISSION,
            context.getString(R.string.channel_title_permission),
            NotificationManager.IMPORTANCE_HIGH,
            false,
            R.drawable.logo_notification,
            true);
    }

    private void createRemindersChannel(Context context) {
        notificationManager.getOrCreateHelper(
            context,
            CHANNEL_REMINDERS,
            context.getString(R.string.channel_title_reminder),
            NotificationManager.IMPORTANCE_HIGH,
            false,
            R.drawable.logo_notification,
            true);
    }

    private void createRemoteActionsChannel(Context context) {
        notificationManager.getOrCreateHelper(
            context,
            CHANNEL_REMOTE_ACTIONS,
            context.getString(R.string.channel_title_remote_actions),
            NotificationManager.IMPORTANCE_HIGH,
            false,
            R.drawable.logo_notification,
            true);
    }

    private void createStatusChannel(Context context) {
        // Low importance means status notifications make no sound; this is the only channel
        // created with IMPORTANCE_LOW.
        notificationManager.getOrCreateHelper(
            context,
            CHANNEL_STATUS,
            context.getString(R.string.channel_title_status),
            NotificationManager.IMPORTANCE_LOW,
            false,
            R.drawable.logo_notification,
            false);
    }

    private void createTransferChannel(Context context) {
        notificationManager.getOrCreateHelper(
            context,
            CHANNEL_TRANSFER,
            context.getString(R.string.channel_title_transfer),
            NotificationManager.IMPORTANCE_HIGH,
            false,
            R.drawable.logo_notification,
            true);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from building it twice.
     */
    public static NotificationChannels getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationChannels.class) {
                if (instance == null) {
                    instance = new NotificationChannels(context);
                }
            }
        }
        return instance;
    }

    public NotificationHelper getPermissionChannel() {
        // Looks up by ID only; the result depends on the manager still holding the helper created
        // in the constructor.
        return notificationManager.getHelper(CHANNEL_PERMISSION);
    }

    public NotificationHelper getRemindersChannel() {
        return notificationManager.getHelper(CHANNEL_REMINDERS);
    }

    public NotificationHelper getRemoteActionsChannel() {
        return notificationManager.getHelper(CHANNEL_REMOTE_ACTIONS);
    }

    public NotificationHelper getStatusChannel() {
        return notificationManager.getHelper(CHANNEL_STATUS);
    }

    public NotificationHelper getTransferChannel() {
        return notificationManager.getHelper(CHANNEL_TRANSFER);
    }
}
