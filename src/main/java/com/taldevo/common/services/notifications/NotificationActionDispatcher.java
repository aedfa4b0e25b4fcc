/*
 * Puts an overlay in front of each notification action. onAction posts to the main looper and
 * builds an OverlayView there. It hands the OverlayView a callback that runs the inherited
 * NotificationActionExecutor.onAction with the original notification, action, wearable flag and
 * result callback. onAction itself returns before the overlay exists, and the result reaches the
 * callback only if the overlay invokes its callback.
 */
package com.taldevo.common.services.notifications;

import android.content.Context;
import android.os.Handler;
import android.service.notification.StatusBarNotification;

import com.taldevo.common.services.notifications.view.OverlayView;

public class NotificationActionDispatcher extends NotificationActionExecutor {
    /**
     * Bound to the main looper, so the overlay is created on the main thread whichever thread
     * calls onAction.
     */
    private Handler handler;
    private Context context2;

    public NotificationActionDispatcher(Context context) {
        super(context);
        context2 = context;
        handler = new Handler(context.getMainLooper());
    }

    private void showActionDialog(StatusBarNotification statusBarNotification, NotificationActionInfo notifAction, boolean isWearable, NotificationActionListener.ActionResultCallback callback) {
        OverlayView overlayView = new OverlayView(context2, () -> performBaseAction(statusBarNotification, notifAction, isWearable, callback));
        overlayView.addOverlay();
    }

    private void performBaseAction(StatusBarNotification statusBarNotification, NotificationActionInfo notifAction, boolean isWearable, NotificationActionListener.ActionResultCallback callback) {
        // Goes to super directly. Calling this.onAction here would post yet another overlay
        // instead of performing the action.
        super.onAction(statusBarNotification, notifAction, isWearable, callback);
    }

    @Override
    public void onAction(StatusBarNotification statusBarNotification, NotificationActionInfo notifAction, boolean isWearable, NotificationActionListener.ActionResultCallback callback) {
        handler.post(() -> showActionDialog(statusBarNotification, notifAction, isWearable, callback));
    }
}
