/*
 * Sends one action of a posted notification and reports whether its PendingIntent was fired.
 * onAction chooses a path from the isWearable flag. executeNonWearable reads the platform
 * Notification.actions array, and executeWearable reads the actions held by
 * NotificationCompat.WearableExtender. Both look up the action by index and check the supplied
 * text against the action's remote inputs: non-empty text needs a freeform input, and empty text
 * forbids one. They may then attach results to a fill-in intent and send it with the stored
 * context, logging each failure and returning false rather than throwing.
 */
package com.taldevo.common.services.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import app.log.Logger2;
import app.log.PrivateInfoRedactor;

import com.taldevo.utils.StringUtils;

public class NotificationActionExecutor implements NotificationActionListener {
    private static final String TAG = "NotificationActionExecutor";
    /**
     * Every PendingIntent.send uses this context, which is held for the executor's lifetime.
     */
    private Context context;

    public NotificationActionExecutor(Context context) {
        this.context = context;
    }

    /**
     * Action titles reach the log only after PrivateInfoRedactor has processed them, and a missing
     * title is printed as the literal "null".
     */
    private static String describeText(CharSequence charSequence) {
        return charSequence == null ? "null" : PrivateInfoRedactor.redact(charSequence.toString());
    }

    /**
     * Returns true only after the action's PendingIntent has been sent. With non-empty text, the
     * text goes under the result key of every freeform input; for example, inputs [choice "a",
     * freeform "reply"] with text "ok" give the bundle {reply: "ok"}. With empty text and no
     * inputs, the intent is sent bare. With empty text and some inputs, none may be freeform and
     * the last one must have a non-null key, and the intent is still sent without results.
     */
    private boolean executeNonWearable(StatusBarNotification statusBarNotification, NotificationActionInfo notificationActionInfo) {
        boolean hasResults;
        Notification.Action[] actions = statusBarNotification.getNotification().actions;
        int id = notificationActionInfo.getId();
        String text = notificationActionInfo.getText();
        // An empty action list aborts first, and then any index equal to or above the count is
        // rejected, so id 3 with 3 actions aborts.
        if (actions == null || actions.length == 0) {
            Logger2.logError(TAG, "activateActionNonwearable - couldn't find any actions, aborting.");
            return false;
        } else if (id >= actions.length) {
            Logger2.logError(TAG, "activateActionNonwearable - actionId " + id + " is out of bounds - actions count is " + actions.length);
            return false;
        } else {
            Notification.Action action = actions[id];
            RemoteInput[] remoteInputs = action.getRemoteInputs();
            Bundle bundle = new Bundle();
            Logger2.logDebug(TAG, "activateAction | from: " + statusBarNotification.getPackageName() + " | action: " + describeText(action.title));
            // Non-empty text is treated as a typed reply and needs at least one input to carry it.
            if (!text.equals("")) {
                if (remoteInputs == null || remoteInputs.length == 0) {
                    Logger2.logError(TAG, "activateActionNonwearable - inputs are null or empty, aborting");
                    return false;
                }
                hasResults = false;
                for (RemoteInput remoteInput : remoteInputs) {
                    // Every freeform input receives the same text, and non-freeform inputs are
                    // left out of the bundle.
                    if (remoteInput.getAllowFreeFormInput()) {
                        String resultKey = remoteInput.getResultKey();
                        bundle.putCharSequence(resultKey, text);
                        Logger2.logDebug(TAG, "activateActionNonwearable - found freeform input, using resultKey " + resultKey);
                        hasResults = true;
                    }
                }
                // An action whose inputs are all non-freeform cannot take typed text, so it is not
                // sent.
                if (!hasResults) {
                    Logger2.logError(TAG, "activateActionNonwearable - can't use non-empty execute with non-freeform action, aborting");
                    return false;
                }
            } else if (remoteInputs == null || remoteInputs.length <= 0) {
                // Empty text with no inputs is a plain button press that needs no results.
                Logger2.logDebug(TAG, "ActivteActionReplyNonwearable - actionID " + id + " doesn't have remote inputs");
                hasResults = false;
            } else {
                // resultKey ends as the key of the last input, so only that key is checked for
                // null below, and any freeform input aborts before then.
                String resultKey = null;
                for (RemoteInput remoteInput : remoteInputs) {
                    if (remoteInput.getAllowFreeFormInput()) {
                        Logger2.logError(TAG, "activateActionNonwearable - can't use empty execute with freeform remote input, aborting");
                        return false;
                    }
                    resultKey = remoteInput.getResultKey();
                    Logger2.logDebug(TAG, "activateActionNonwearable - found input, using resultKey " + resultKey);
                }
                if (resultKey == null) {
                    Logger2.logError(TAG, "activateActionNonwearable - couldn't find resultKey, aborting");
                    return false;
                }
                // The key found above serves only the null check, and no results are attached on
                // this path.
                hasResults = false;
            }
            // FLAG_ACTIVITY_NEW_TASK is carried on the fill-in intent given to send.
            Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // addResultsToIntent stores the bundle on the fill-in intent under the inputs' keys,
            // where the receiving app can read it back with RemoteInput.getResultsFromIntent.
            if (hasResults) {
                RemoteInput.addResultsToIntent(remoteInputs, intent, bundle);
            }
            try {
                // The request code is 0. A CanceledException means the PendingIntent has been
                // cancelled, which is reported as false.
                action.actionIntent.send(this.context, 0, intent);
                Logger2.logDebug(TAG, "activateActionNonwearable: pending intent used successfully");
                return true;
            } catch (PendingIntent.CanceledException e) {
                Logger2.logError(TAG, "activateActionNonwearable: pending intent canceled");
                return false;
            }
        }
    }

    /**
     * Mirrors executeNonWearable on the androidx action list from WearableExtender, with two
     * differences. Results are written into the notification's own extras bundle instead of a
     * fresh Bundle, so they stay in it after the call. On the empty-text path with non-freeform
     * inputs, the text is stored under the last input's key and results are attached.
     */
    private boolean executeWearable(StatusBarNotification statusBarNotification, NotificationActionInfo notificationActionInfo) {
        boolean hasResults;
        NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender(statusBarNotification.getNotification());
        int id = notificationActionInfo.getId();
        String text = notificationActionInfo.getText();
        if (wearableExtender.getActions() == null || wearableExtender.getActions().size() == 0) {
            Logger2.logError(TAG, "activateActionWearable - couldn't find any actions, aborting.");
            return false;
        } else if (id >= wearableExtender.getActions().size()) {
            Logger2.logError(TAG, "activateActionWearable - actionId " + id + " is out of bounds - actions count is " + wearableExtender.getActions().size());
            return false;
        } else {
            NotificationCompat.Action action = wearableExtender.getActions().get(id);
            androidx.core.app.RemoteInput[] remoteInputs = action.getRemoteInputs();
            Bundle bundle = statusBarNotification.getNotification().extras;
            Logger2.logDebug(TAG, "activateAction | from: " + statusBarNotification.getPackageName() + " | action: " + describeText(action.title));
            // The text counts as present unless StringUtils.isNullOrEmpty rejects it.
            if (!StringUtils.isNullOrEmpty(text)) {
                if (remoteInputs == null || remoteInputs.length == 0) {
                    Logger2.logError(TAG, "activateActionNonwearable - inputs are null or empty, aborting");
                    return false;
                }
                boolean foundFreeform = false;
                for (androidx.core.app.RemoteInput remoteInput : remoteInputs) {
                    if (remoteInput.getAllowFreeFormInput()) {
                        String resultKey = remoteInput.getResultKey();
                        bundle.putCharSequence(resultKey, text);
                        Logger2.logDebug(TAG, "activateActionWearable - found freeform input, using resultKey " + resultKey);
                        foundFreeform = true;
                    }
                }
                if (!foundFreeform) {
                    Logger2.logError(TAG, "activateActionWearable - can't use non-empty execute with non-freeform action, aborting");
                    return false;
                }
                // foundFreeform is true here, because the false case returned just above.
                hasResults = foundFreeform;
            } else if (remoteInputs == null || remoteInputs.length <= 0) {
                Logger2.logDebug(TAG, "activateActionNonwearable - actionID " + id + " doesn't have remote inputs");
                hasResults = false;
            } else {
                String resultKey = null;
                for (androidx.core.app.RemoteInput remoteInput : remoteInputs) {
                    if (remoteInput.getAllowFreeFormInput()) {
                        Logger2.logError(TAG, "activateActionWearable - can't use empty execute with freeform remote input, aborting");
                        return false;
                    }
                    resultKey = remoteInput.getResultKey();
                    Logger2.logDebug(TAG, "activateActionWearable - found input, using resultKey " + resultKey);
                }
                if (resultKey == null) {
                    Logger2.logError(TAG, "activateActionWearable - couldn't find resultKey, aborting");
                    return false;
                }
                // The text that isNullOrEmpty rejected is written under the last input's key, so
                // the receiver sees that key set.
                bundle.putCharSequence(resultKey, text);
                hasResults = true;
            }
            Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (hasResults) {
                androidx.core.app.RemoteInput.addResultsToIntent(remoteInputs, intent, bundle);
            }
            try {
                // Sent with code 0 and the fill-in intent, the same as on the non-wearable path.
                action.getActionIntent().send(this.context, 0, intent);
                Logger2.logDebug(TAG, "activateActionWearable: pending intent used successfully");
                return true;
            } catch (PendingIntent.CanceledException e) {
                Logger2.logError(TAG, "activateActionWearable: pending intent canceled");
                return false;
            }
        }
    }

    /**
     * Runs synchronously and hands the outcome to the callback once before returning; the callback
     * is dereferenced, so it must not be null.
     */
    @Override
    public void onAction(StatusBarNotification statusBarNotification, NotificationActionInfo notificationActionInfo, boolean isWearable, NotificationActionListener.ActionResultCallback actionResultCallback) {
        actionResultCallback.onResult(isWearable ? executeWearable(statusBarNotification, notificationActionInfo) : executeNonWearable(statusBarNotification, notificationActionInfo));
    }
}
