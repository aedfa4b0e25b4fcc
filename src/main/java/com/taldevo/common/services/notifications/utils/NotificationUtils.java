/*
 * Turns a NotificationProperties wrapper into NotificationsEntities.NotificationEvent records, log
 * strings and PNG or base64 icon data. createNotificationEvent is the central path: a formatter
 * from NotificationContentFactory supplies title and text, null fields become empty strings, icons
 * are scaled into PNG bytes, getEventTime picks the timestamp and extractActions collects reply
 * and button actions before DuplicateActionsRemover filters them. isSameNotification builds events
 * for two inputs and compares chosen fields inside a time window to spot repeats.
 * isNotificationValid and isEventValid both end in checkFieldLengths, so raw notifications and
 * built events share one set of length limits. Every member is static, and the only shared state
 * is the constants.
 */
package com.taldevo.common.services.notifications.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.taldevo.common.services.notifications.NotificationFilterProvider;
import com.taldevo.common.services.notifications.NotificationProperties;
import com.taldevo.common.services.notifications.NotificationRank;
import com.taldevo.common.services.notifications.DuplicateActionsRemover;
import com.taldevo.common.services.notifications.NotificationsEntities;
import com.taldevo.utils.BitmapUtils2;
import com.taldevo.utils.DateUtils;
import com.taldevo.utils.StringUtils;
import com.taldevo.common.services.notifications.content.NotificationContentFactory;
import com.taldevo.common.services.notifications.content.NotificationFormatter;
import app.log.Logger2;
import app.util.ReflectionUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class NotificationUtils {
    private static final String LOG_TAG = "NotificationUtils";
    /**
     * Limits are exclusive: checkFieldLengths uses "<", so a 5000-character key or tag already
     * fails. This limit covers identifiers and short labels.
     */
    private static final int SHORT_FIELD_MAX_LENGTH = 5000;
    /**
     * Used for the free-text fields (title, text, subtext, joined lines, ticker text), which may
     * be twice as long as the short fields.
     */
    private static final int LONG_FIELD_MAX_LENGTH = 10000;

    /***
     * Makes sure all fields are within the expected length range.
     *
     * @return true if and only if all fields are within length range.
     */
    private static boolean checkFieldLengths(String extraText, String extraSubText, String extraTitle,
                                             String lines, String key, String category, String appName,
                                             String groupId, String groupKey, String originalKey,
                                             String summary, String tag, String tickerText, String packageName) {
        // Each argument is dereferenced with length(), so every caller must pass non-null strings,
        // which is why isNotificationValid maps nulls to "". The && chain stops at the first field
        // that is too long, but the log below still reports every length.
        boolean retVal = appName.length() < SHORT_FIELD_MAX_LENGTH &&
                category.length() < SHORT_FIELD_MAX_LENGTH &&
                extraTitle.length() < LONG_FIELD_MAX_LENGTH &&
                extraText.length() < LONG_FIELD_MAX_LENGTH &&
                extraSubText.length() < LONG_FIELD_MAX_LENGTH &&
                groupId.length() < SHORT_FIELD_MAX_LENGTH &&
                groupKey.length() < SHORT_FIELD_MAX_LENGTH &&
                key.length() < SHORT_FIELD_MAX_LENGTH &&
                lines.length() < LONG_FIELD_MAX_LENGTH &&
                originalKey.length() < SHORT_FIELD_MAX_LENGTH &&
                packageName.length() < SHORT_FIELD_MAX_LENGTH &&
                summary.length() < SHORT_FIELD_MAX_LENGTH &&
                tag.length() < SHORT_FIELD_MAX_LENGTH &&
                tickerText.length() < LONG_FIELD_MAX_LENGTH;

        if (!retVal) {
            // Logs all fourteen lengths rather than only the failing one, so a single log line
            // shows which field broke the limit and by how much.
            Log.e(LOG_TAG, String.format(
                    "notification's fields length aren't valid: " +
                            "appName %d, category %d, Title %d, Text %d, SubText %d, groupId %d, " +
                            "groupKey %d, key %d, lines %d, originalKey %d, packageName %d, summary %d, tag %d, tickerText %d",
                    appName.length(), category.length(),
                    extraTitle.length(), extraText.length(), extraSubText.length(),
                    groupId.length(), groupKey.length(), key.length(), lines.length(),
                    originalKey.length(), packageName.length(), summary.length(),
                    tag.length(), tickerText.length()));
        }
        return retVal;
    }

    /*
     * Check if two notification records are essentially the same (e.g. most of their internal fields are equal)
     */
    public static boolean isSameNotification(NotificationProperties sbn1,
                                      NotificationProperties sbn2,
                                      NotificationFilterProvider notificationFilterProvider,
                                      NotificationContentFactory notificationContentFactory,
                                      int consecutiveIdenticalNotificationsMinInterval,
                                      boolean addTimeZone) {
        // The identity test runs first, so two null arguments count as the same notification.
        if (sbn1 == sbn2) {
            // both input parameters are the same reference
            return true;
        }

        // Reached only when the references differ, so exactly one of them can be null here.
        if (sbn1 == null || sbn2 == null) {
            // either one (but not both) is null
            return false;
        }

        // Both events are built through buildNotificationEvent with a fresh NotificationRank, a
        // null context, no icons and isPostedNow false. With a null context getAppName skips the
        // package manager, and icon bytes stay null. Only text fields, actions and the group flag
        // are read from these events.
        NotificationsEntities.NotificationEvent event1 = buildNotificationEvent(sbn1, new NotificationRank(), notificationFilterProvider, notificationContentFactory, null, false, addTimeZone);
        NotificationsEntities.NotificationEvent event2 = buildNotificationEvent(sbn2, new NotificationRank(), notificationFilterProvider, notificationContentFactory,null, false, addTimeZone);

        // Actions are compared as Gson JSON so the lists match by content rather than by
        // reference. A null list and an empty list both map to "", so they count as equal.
        String actions1JSON = "";
        if (event1.actionsData != null && event1.actionsData.size() > 0) {
            actions1JSON = new Gson().toJson(event1.actionsData);
        }
        String actions2JSON = "";
        if (event2.actionsData != null && event2.actionsData.size() > 0) {
            actions2JSON = new Gson().toJson(event2.actionsData);
        }

        // we have 2 distinct notifications, so compare all the fields we want to consider
        boolean retVal =
                getNotificationKey(sbn1).equals(getNotificationKey(sbn2)) &&
                        Math.abs(sbn1.when() - sbn2.when()) < consecutiveIdenticalNotificationsMinInterval &&
                        event1.extraText.equals(event2.extraText) &&
                        event1.extraTitle.equals(event2.extraTitle) &&
                        event1.extraSubText.equals(event2.extraSubText) &&
                        event1.lines.equals(event2.lines) &&
                        event1.isGroupSummary == event2.isGroupSummary &&
                        actions1JSON.equals(actions2JSON);

        // The result needs equal keys, "when" values less than the interval apart, and equal text,
        // title, subtext, lines, group-summary flag and action JSON. For example, when values 1000
        // and 1400 with an interval of 500 give 400 < 500, which passes. With an interval of 400
        // the strict comparison fails.
        return retVal;
    }

    /**
     * Encodes the bitmap as lossless PNG, where the quality value 100 is ignored. NO_WRAP keeps
     * the base64 on one line with no newline characters. The logged size is the length of the
     * encoded text, which is roughly four thirds of the PNG byte count.
     */
    public static String toBase64Png(Bitmap bitmap) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bitmapByte = bos.toByteArray();
        String base64Str = Base64.encodeToString(bitmapByte, Base64.NO_WRAP); //base64 to string
        Logger2.logDebug(LOG_TAG, "toBase64Png: encoded size: " + base64Str.getBytes().length);
        return base64Str;
    }

    /**
     * @param addTimeZone when true, adds the current time-zone offset to the notification event time.
     */
    public static NotificationsEntities.NotificationEvent createNotificationEvent(
            NotificationProperties sbn, NotificationRank notificationRank, NotificationFilterProvider notificationFilterProvider, NotificationContentFactory notificationContentFactory, Context ctx,
            Bitmap largeIcon, Bitmap appIcon, boolean added, int iconDimension,
            boolean hasSound, boolean isPostedNow,
            boolean addTimeZone) {
        // The factory picks a formatter for this notification, and that formatter decides how
        // title and text are derived. Subtext, lines and the other fields are read straight from
        // the properties.
        NotificationFormatter contentConverter = notificationContentFactory.createContent(sbn);
        String text = contentConverter.getText(sbn);
        String extraSubText = sbn.getExtraSubText();
        String extraTitle = contentConverter.getTitle(sbn);
        String lines = getTextLines(sbn);
        String key = getNotificationKey(sbn);
        String category = sbn.getCategory();
        // Icons are encoded only for a positive or other non-sentinel dimension. With 0 or -1,
        // toResizedPngBytes returns null, so an event built with dimension 0 (as
        // buildNotificationEvent does) carries no icon bytes even when a bitmap is passed.
        byte [] iconPng = toResizedPngBytes(largeIcon, iconDimension, iconDimension != 0 && iconDimension != -1);
        String appName = getAppName(ctx, sbn);
        byte[] appIconPng = toResizedPngBytes(appIcon, iconDimension, iconDimension != 0 && iconDimension != -1);
        String groupId = sbn.getGroupId();
        String groupKey = sbn.getGroupKey();
        String originalKey = sbn.getKey();
        String summary = sbn.getSummary();
        String tag = sbn.getTag();
        CharSequence tickerText = sbn.getTickerText();
        // bigText defaults to "" so the event field is never null.
        String bigText = "";
        if (sbn.getBigText()!= null) {
            bigText = sbn.getBigText();
        }
        boolean isGroupSummary = sbn.isGroup();

        NotificationsEntities.NotificationEvent evt = new NotificationsEntities.NotificationEvent();
        // The timestamp comes from getEventTime: the post time, or "when" if it is meant to be
        // shown, plus the UTC offset when addTimeZone is set.
        evt.time = getEventTime(sbn, isPostedNow, addTimeZone);
        evt.appIconPng = appIconPng;
        evt.appName = appName;
        evt.key = key;
        // Nullable strings are normalized to "" before storing. isSameNotification calls equals on
        // extraText, extraTitle and extraSubText, and isEventValid calls length on these fields,
        // so both rely on this. evt.lines comes from getTextLines, which never returns null.
        evt.groupId = groupId == null ? "" : groupId;
        evt.groupKey = groupKey == null ? "" : groupKey;
        evt.category = category == null ? "" : category;
        evt.extraText = text == null ? "" : text;
        evt.extraSubText = extraSubText == null ? "" : extraSubText;
        evt.extraTitle = extraTitle == null ? "" : extraTitle;
        evt.lines = lines;
        evt.packageName = sbn.getPackageName();
        evt.iconPng = iconPng;
        evt.added = added;
        evt.isGroupSummary = isGroupSummary;
        evt.originalKey = originalKey == null ? "" : originalKey;
        evt.id = sbn.getId();
        evt.summary = summary == null ? "" : summary;
        evt.tickerText = tickerText == null ? "" : tickerText.toString();
        evt.tag = tag == null ? "" : tag;
        // Actions are rebuilt from the notification on every call and come back already passed
        // through DuplicateActionsRemover.
        evt.actionsData = extractActions(sbn);
        evt.bigText = bigText;
        evt.fullScreen = sbn.isFullScreen();
        evt.alertOnce = sbn.isAlertOnce();
        evt.groupAlertBehavior = sbn.getGroupAlertBehavior();
        // The rank contributes only the importance value. Callers that don't care, such as
        // isSameNotification, pass a default NotificationRank.
        evt.importance = notificationRank.getImportance();
        evt.hasSound = hasSound;
        evt.style = getStyle(sbn);
        evt.clearable = sbn.isClearable();

        // showToast is true exactly when the strict filter from the provider matches this
        // notification.
        evt.showToast = notificationFilterProvider.getStrictFilter().matches(sbn);

        // Contact fields default to "" when absent, matching the other string fields.
        evt.phoneNumber = sbn.getPhoneNumber() != null ? sbn.getPhoneNumber() : "";
        evt.phoneNumberType = sbn.getPhoneNumberType() != null ? sbn.getPhoneNumberType() : "";
        evt.contactName = sbn.getContactName() != null ? sbn.getContactName() : "";

        return evt;
    }

    /**
     * Builds an event with added set to true, no large or app icon, dimension 0 (so no icon bytes
     * are produced) and hasSound false. It is used where only the text and action content matter.
     */
    private static NotificationsEntities.NotificationEvent buildNotificationEvent(NotificationProperties sbn, NotificationRank notificationRank, NotificationFilterProvider notificationFilterProvider, NotificationContentFactory notificationContentFactory, Context ctx, boolean isPostedNow, boolean addTimeZone) {
        return NotificationUtils.createNotificationEvent(sbn, notificationRank, notificationFilterProvider, notificationContentFactory, ctx, null, null, true, 0, false, isPostedNow, addTimeZone);
    }

    /**
     * Returns the same instance when both sides already fit. Otherwise it stretches to a
     * targetSize × targetSize square without keeping the aspect ratio or filtering. For example,
     * 200×100 with target 96 becomes 96×96. Callers that recycle must compare the result with the
     * original first, as toResizedPngBytes does.
     */
    private static Bitmap scaleBitmap(Bitmap original, int targetSize) {
        if (original.getWidth() <= targetSize && original.getHeight() <= targetSize) {
            return original;
        }
        return Bitmap.createScaledBitmap(original, targetSize, targetSize, false);
    }

    /**
     * Returns a BitmapDrawable's own bitmap, not a copy. Adaptive and vector drawables are drawn
     * at their intrinsic size, with bounds set to the canvas. The adaptive case is recognized by
     * its simple class name rather than by instanceof. These two branches expect positive
     * intrinsic sizes.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        }
        else if (drawable.getClass().getSimpleName().equals("AdaptiveIconDrawable")) {
            Logger2.logDebug(LOG_TAG, "drawableToBitmap: converting adaptive bitmap");
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        else if (drawable instanceof VectorDrawable) {
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            // Other drawables may report -1 for intrinsic size (a plain colour, for example), so
            // each side is clamped to at least 1, giving a 1×1 bitmap in that case. Bounds are not
            // set here, so the drawable draws with whatever bounds it already has.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1,
                    drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Returns the literal text "null" when either the notification or the context is missing.
     * Otherwise it builds an icon-less event and shows its four text fields, so the title and text
     * reflect the formatter's output rather than the raw extras.
     */
    public static String describeNotification(NotificationProperties sbn, NotificationRank notificationRank, NotificationFilterProvider notificationFilterProvider, NotificationContentFactory notificationContentFactory, Context ctx, boolean isPostedNow, boolean addTimeZone) {
        if (sbn == null) {
            return "null";
        }

        if (ctx == null) {
            return "null";
        }

        NotificationsEntities.NotificationEvent evt = buildNotificationEvent(sbn, notificationRank, notificationFilterProvider, notificationContentFactory, ctx, isPostedNow, addTimeZone);
        return String.format("title=%s, text=%s, subtext=%s, lines=%s",
                evt.extraTitle, evt.extraText, evt.extraSubText, evt.lines);
    }

    /**
     * Any RuntimeException from building the string is printed and its message returned instead,
     * which may itself be null. This keeps logging calls from throwing.
     */
    public static String toLogString(NotificationProperties sbn, boolean isPostedNow, boolean addTimeZone) {
        String retVal;
        try {
            retVal = buildDetailedLogString(sbn, isPostedNow, addTimeZone);
        } catch (RuntimeException  e) {
            e.printStackTrace();
            retVal = e.getMessage();
        }

        return retVal;
    }

    /**
     * Reads the raw extras directly instead of going through the formatter, so the log shows what
     * the posting app supplied. Unlike getTextLines, lines here are joined with "|" after every
     * entry: ["a", null, "b"] gives "a|b|".
     */
    private static String buildDetailedLogString(NotificationProperties sbn, boolean isPostedNow, boolean addTimeZone) {
        CharSequence notifText = sbn.getExtraText();
        String extraText = notifText == null ? null : notifText.toString();
        String extraSubText = sbn.getExtraSubText();
        CharSequence notifTitle = sbn.getExtraTitle();
        String extraTitle = notifTitle == null ? null : notifTitle.toString();
        CharSequence[] sbnLines = sbn.getLines();
        StringBuilder formattedLines = new StringBuilder();
        if (sbnLines != null) {
            for (CharSequence charSequence : sbnLines) {
                if (charSequence == null) {
                    continue;
                }

                formattedLines.append(charSequence.toString());
                formattedLines.append("|");
            }

        }

        CharSequence bigText = sbn.getBigText();
        CharSequence infoText = sbn.getInfoText();
        CharSequence summaryText = sbn.getSummaryText();
        CharSequence titleBig = sbn.getTitleBig();

        String packageName = sbn.getPackageName();
        Long when = sbn.when();
        Long postTime = sbn.getPostTime();
        String showWhen = sbn.getShowWhen() == null ? "null" : String.valueOf(sbn.getShowWhen());
        // Computes the same timestamp createNotificationEvent would store, so the log shows raw
        // when and postTime next to the value actually chosen.
        Long finalTime = getEventTime(sbn, isPostedNow, addTimeZone);
        String sbnBigText = bigText == null ? "null" : bigText.toString();
        String sbnInfoText = infoText == null ? "null" : infoText.toString();
        String sbnSummaryText = summaryText == null ? "null" : summaryText.toString();
        String sbnTitleBig = titleBig == null ? "null" : titleBig.toString();
        String sbnTag = sbn.getTag();
        int flags = sbn.getFlags();
        String category = sbn.getCategory();
        CharSequence tickerText = sbn.getTickerText();
        String sortKey = sbn.getSortKey();
        int notificationId = sbn.getId();
        String notificationKey = sbn.getKey();
        String notificationGrpId = sbn.getGroupId();
        String notificationGroupKey = sbn.getGroupKey();
        boolean headsUpAllowed = sbn.isHeadsUpAllowed();
        boolean isFullscreen = sbn.isFullScreen();
        boolean isNoisy = sbn.isNoisy();
        boolean isAlertOnce = sbn.isAlertOnce();
        int groupAlertBehavior = sbn.getGroupAlertBehavior();
        String style = getStyle(sbn);
        Boolean isGroupSummary = sbn.isGroupSummary();
        boolean customView = sbn.hasCustomView();
        // when, postTime, finalTime and flags go through %d, so they must stay integral types or
        // String.format throws an IllegalFormatConversionException. Null strings print as "null"
        // through %s.
        return String.format("packageName '%s', when '%d', postTime '%d', isPostedNow '%s', showWhen '%s', finalTime '%d', extraTitle '%s', extraText '%s', extraSubText '%s', bigText '%s', infoText '%s', summaryText '%s', titleBig '%s', tag '%s', flags '%d', category '%s', tickerText '%s', sortKey '%s', Id '%s', Key '%s', groupId '%s', groupKey '%s', lines '%s', headsUpAllowed '%s', isFullscreen '%s', isNoisy '%s', isAlertOnce '%s', groupAlertBehavior '%s', style '%s', isGroupSummary '%s', customView '%s'",
                packageName, when, postTime, isPostedNow, showWhen, finalTime, extraTitle, extraText, extraSubText, sbnBigText, sbnInfoText, sbnSummaryText, sbnTitleBig, sbnTag, flags, category, tickerText, sortKey, notificationId, notificationKey, notificationGrpId, notificationGroupKey, formattedLines, headsUpAllowed, isFullscreen, isNoisy, isAlertOnce, groupAlertBehavior, style, isGroupSummary, customView);
    }

    /**
     * Runs two passes, wearable actions first and then the notification's regular actions. Each
     * action's id is its index in its own source list, so a wearable action and a regular action
     * can share an id and are told apart by the wearable flag. Skipped or null entries leave gaps
     * in the ids.
     */
    public static List<NotificationsEntities.NotificationAction> extractActions(NotificationProperties sbn) {
        List<NotificationsEntities.NotificationAction> actions = new ArrayList<>();
        // Stays 0 when the wearable list is null. Null entries still count toward the size, and
        // this count decides below whether regular actions are read.
        int wearableActionCount = 0;

        List<Notification.Action> wearableActions = sbn.getWearableActions();
        if (wearableActions != null) {
            wearableActionCount = wearableActions.size();
            Logger2.logDebug(LOG_TAG, "extractActionsFromNotification - wearable actions count: " + wearableActionCount);
            for (int i = 0; i < wearableActions.size(); i++) {
                if (wearableActions.get(i) == null) {
                    Logger2.logError(LOG_TAG, "extractActionsFromNotification - wearable action at index " + i + " is null");
                } else {
                    Notification.Action action = wearableActions.get(i);
                    List<String> choicesList = new ArrayList<>();
                    // The label starts as the action title and is replaced by any shorter non-null
                    // remote-input label. For example, title "Reply to conversation" (21
                    // characters) and input label "Reply" (5) give "Reply". An empty title of
                    // length 0 is never replaced.
                    String label = action.title != null ? action.title.toString() : "";

                    Logger2.logDebug(LOG_TAG, "extractActionsFromNotification - wearable action at index " + i + " has label " + Logger2.describe(label));

                    boolean freeform = false;
                    if (action.getRemoteInputs() != null) {
                        RemoteInput[] remoteInputs = action.getRemoteInputs();

                        Logger2.logDebug(LOG_TAG, "extractActionsFromNotification - wearable action at index " + i + " has " + remoteInputs.length + " remote inputs");

                        for (int ii = 0; ii < remoteInputs.length; ii++) {
                            // freeform becomes true if any remote input allows free-form text, and
                            // it stays true for later inputs.
                            if (remoteInputs[ii].getAllowFreeFormInput()) {
                                freeform = true;
                            }

                            if (remoteInputs[ii].getLabel() != null) {
                                String currentLabel = remoteInputs[ii].getLabel().toString();
                                if (currentLabel.length() < label.length()) {
                                    label = currentLabel;
                                }

                                Logger2.logDebug(LOG_TAG, "extractActionsFromNotification - processed remote input (index=" + ii + "): label=" + Logger2.describe(remoteInputs[ii].getLabel().toString()) + " freeform:" + remoteInputs[ii].getAllowFreeFormInput());
                            }

                            // Only non-null, non-empty choices are kept, in their original order,
                            // and choices from every remote input go into one list.
                            if (remoteInputs[ii].getChoices() != null && remoteInputs[ii].getChoices().length > 0) {
                                Logger2.logDebug(LOG_TAG, "extractActionsFromNotification - remote input (index=" + ii + ") has " + remoteInputs[ii].getChoices().length + " choices");

                                for (CharSequence currentChoice : remoteInputs[ii].getChoices()) {
                                    if (currentChoice != null && currentChoice.toString().length() != 0) {
                                        Logger2.logWarn(LOG_TAG, "extractActionsFromNotification - added choice: " + currentChoice.toString());
                                        choicesList.add(currentChoice.toString());
                                    } else {
                                        Logger2.logWarn(LOG_TAG, "extractActionsFromNotification - current choice is null or zero length, ignoring");
                                    }
                                }
                            }
                        }
                    }

                    // ignore wearable action with more than one remote input.
                    if (action.getRemoteInputs() != null && action.getRemoteInputs().length > 1) {
                        Logger2.logError(LOG_TAG, "extractActionsFromNotification - ignored wearable action because it has " + action.getRemoteInputs().length + " remoteInputs: index=" + i + " name(label)=" + Logger2.describe(label) + " freeform=" + freeform);
                    } else {
                        // Actions with zero or one remote input are kept. Wearable actions are
                        // always marked as non-activity, without checking their PendingIntent.
                        NotificationsEntities.NotificationAction actionData = new NotificationsEntities.NotificationAction();
                        actionData.wearable = true;
                        // The id is the index in the wearable list, including null and ignored
                        // entries, so it keeps the original positions.
                        actionData.id = i;
                        actionData.name = label;
                        actionData.freeform = freeform;
                        actionData.choices = choicesList;
                        actionData.activity = false;
                        actions.add(actionData);

                        Logger2.logDebug(LOG_TAG, "extractActionsFromNotification - added wearable action: index=" + i + " name(label)=" + Logger2.describe(label) + " freeform=" + freeform);
                    }
                }
            }
        } else {
            Logger2.logWarn(LOG_TAG, "extractActionsFromNotification - no wearable action found");
        }

        Notification.Action[] nonWearableActions = sbn.getActions();
        // Regular actions are read only when there are no wearable actions or at least as many
        // wearable as regular ones. With 2 wearable and 3 regular, 2 < 3, so the regular list is
        // skipped. With 3 wearable and 2 regular, both lists are added and duplicates are left to
        // the remover.
        if (nonWearableActions != null && nonWearableActions.length > 0 &&
                (wearableActionCount == 0 || wearableActionCount >= nonWearableActions.length)) {
            Logger2.logDebug(LOG_TAG, "extractActionsFromNotification - non-wearable actions count: " + nonWearableActions.length);
            for (int i = 0; i < nonWearableActions.length; i++) {
                if (nonWearableActions[i] == null) {
                    Logger2.logError(LOG_TAG, "extractActionsFromNotification - non-wearable action at index " + i + " is null");
                    continue;
                }

                List<String> choicesList = new ArrayList<>();
                String label = nonWearableActions[i].title != null ? nonWearableActions[i].title.toString() : "";

                Logger2.logDebug(LOG_TAG, "extractActionsFromNotification - non-wearable action at index " + i + " has label " + Logger2.describe(label));

                boolean freeform = false;

                // Read once and reused for the loop and for the more-than-one check below.
                RemoteInput[] remoteInputs = nonWearableActions[i].getRemoteInputs();
                if (remoteInputs != null) {
                    Logger2.logDebug(LOG_TAG, "extractActionsFromNotification - non-wearable action at index " + i + " has " + remoteInputs.length + " remote inputs");

                    for (int ii = 0; ii < remoteInputs.length; ii++) {
                        if (remoteInputs[ii].getAllowFreeFormInput()) {
                            freeform = true;
                        }

                        if (remoteInputs[ii].getLabel() != null) {
                            String currentLabel = remoteInputs[ii].getLabel().toString();
                            if (currentLabel.length() < label.length()) {
                                label = currentLabel;
                            }

                            Logger2.logDebug(LOG_TAG, "extractActionsFromNotification - processed remote input (index=" + ii + "): label=" + Logger2.describe(remoteInputs[ii].getLabel().toString()) + " freeform=" + remoteInputs[ii].getAllowFreeFormInput());
                        }

                        if (remoteInputs[ii].getChoices() != null && remoteInputs[ii].getChoices().length > 0) {
                            Logger2.logDebug(LOG_TAG, "extractActionsFromNotification - remote input (index=" + ii + ") has " + remoteInputs[ii].getChoices().length + " choices");

                            for (CharSequence currentChoice : remoteInputs[ii].getChoices()) {
                                if (currentChoice != null && currentChoice.toString().length() != 0) {
                                    Logger2.logWarn(LOG_TAG, "extractActionsFromNotification - added choice: " + currentChoice.toString());
                                    choicesList.add(currentChoice.toString());
                                } else {
                                    Logger2.logWarn(LOG_TAG, "extractActionsFromNotification - current choice is null or zero length, ignoring");
                                }
                            }
                        }
                    }
                }

                // Same rule as the wearable pass: an action with more than one remote input is
                // logged and dropped.
                if (remoteInputs != null && remoteInputs.length > 1) {
                    Logger2.logError(LOG_TAG, "extractActionsFromNotification - ignored action because it has " + nonWearableActions[i].getRemoteInputs().length + " remoteInputs: index=" + i + " name(label)=" + Logger2.describe(label) + " freeform=" + freeform);
                } else {
                    NotificationsEntities.NotificationAction action = new NotificationsEntities.NotificationAction();
                    action.wearable = false;
                    action.id = i;
                    action.name = label;
                    action.freeform = freeform;
                    action.choices = choicesList;
                    // Only regular actions get a real activity flag, taken from their
                    // PendingIntent through isActivityAction.
                    action.activity = isActivityAction(nonWearableActions[i]);
                    actions.add(action);

                    Logger2.logDebug(LOG_TAG, "extractActionsFromNotification - added non-wearable action: index=" + i + " name(label)=" + Logger2.describe(label) + " freeform=" + freeform + ", activity=" + action.activity + ", pkg=" + sbn.getPackageName());
                }

            }
        } else {
            Logger2.logWarn(LOG_TAG, "extractActionsFromNotification - no non-wearable action found");
        }

        Logger2.logDebug(LOG_TAG, "extractActionsFromNotification - found a total of " + actions.size() + " actions");

        // The combined wearable and regular list is handed to DuplicateActionsRemover, and its
        // result is what callers and isSameNotification's JSON comparison see.
        return DuplicateActionsRemover.INSTANCE.removeDuplicates(actions);
    }

    /**
     * Returns null when the notification carries no app icon or the icon cannot be loaded.
     * Conversion goes through BitmapUtils2, not this class's drawableToBitmap.
     */
    public static Bitmap loadAppIconBitmap(final Context context, final NotificationProperties notification) {
        if (notification.getAppIcon() != null) {
            Drawable drawable = notification.getAppIcon().loadDrawable(context);
            if (drawable != null) {
                return BitmapUtils2.drawableToBitmap(drawable);
            }
        }
        return null;
    }

    /**
     * Prefers the name carried by the notification itself. Otherwise it asks the package manager
     * for the application label, returning "" when there is no context or the package cannot be
     * found (that case is logged).
     */
    public static String getAppName(Context ctx, NotificationProperties sbn) {
        if (!StringUtils.isNullOrEmpty(sbn.getAppName())) {
            return sbn.getAppName();
        }

        String appName = "";
        if (ctx != null) {
            try {
                PackageManager packageManager = ctx.getPackageManager();
                ApplicationInfo appInfo = packageManager.getApplicationInfo(sbn.getPackageName(), 0);

                if (appInfo != null) {
                    appName = (String) packageManager.getApplicationLabel(appInfo);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.logErrorWithException(LOG_TAG,
                        "createNotificationEvent: couldn't extract app name from package manager, based on package name",
                        e);
            }
        }
        return appName;
    }

    /**
     * A BitmapDrawable's own bitmap is used directly, and anything else is rasterized by
     * BitmapUtils2. The result is shrunk to a square of the given dimension only if it is larger,
     * then encoded with toBase64Png.
     */
    public static String drawableToBase64Png(Drawable drawable, int dimension) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = BitmapUtils2.drawableToBitmap(drawable);
        }
        Bitmap scaledBitmap = scaleBitmap(bitmap, dimension);
        return toBase64Png(scaledBitmap);
    }

    /**
     * Returns null when there is no bitmap or rescaling is off, and createNotificationEvent stores
     * that null as missing icon bytes. The scaled copy is recycled after encoding only if
     * scaleBitmap made a new one, since recycling the original would invalidate the caller's
     * bitmap.
     */
    public static byte[] toResizedPngBytes(Bitmap original, int dimension, boolean rescaleIcon) {
        byte[] bitmapData = null;
        if (original != null && rescaleIcon) {
            Bitmap scaledBitmap = scaleBitmap(original, dimension);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bitmapData = bos.toByteArray();
            if (scaledBitmap != original) {
                scaledBitmap.recycle();
            }
        }
        return bitmapData;
    }

    /**
     * Prefers the ready bitmap on the notification and loads the Icon form only when no bitmap is
     * present. Returns null when neither exists or the icon fails to load.
     */
    public static Bitmap resolveLargeIcon(final Context context, final NotificationProperties notification) {
        Bitmap largeIcon = null;

        if (notification.getLargeIconBitmap() == null && notification.getLargeIcon() != null) {
            Drawable drawable = notification.getLargeIcon().loadDrawable(context);
            if (drawable != null) {
                largeIcon = BitmapUtils2.drawableToBitmap(drawable);
            }
        }
        else {
            largeIcon = notification.getLargeIconBitmap();
        }

        return largeIcon;
    }

    /**
     * Joins non-null lines with '\n' between entries and no trailing separator: ["a", null, "b"]
     * gives "a\nb". A null or empty array gives "". isNotificationValid repeats this joining so
     * both length checks measure the same text.
     */
    public static String getTextLines(NotificationProperties sbn) {
        CharSequence[] sbnLines = sbn.getLines();
        StringBuilder formattedLines = new StringBuilder();
        if (sbnLines != null) {
            for (CharSequence charSequence : sbnLines) {
                if (charSequence == null) {
                    continue;
                }
                if(formattedLines.length() > 0) {
                    formattedLines.append('\n');
                }
                formattedLines.append(charSequence.toString());
            }
        }
        return formattedLines.toString();
    }

    public static Bitmap getLargeIconBitmap(Context context, NotificationProperties notif) {
        return iconToBitmap(context, notif.getLargeIcon());
    }

    /**
     * Returns null for a missing icon or one that cannot be loaded. getCurrent() picks the active
     * layer of state-based drawables before rasterizing with this class's drawableToBitmap.
     */
    private static Bitmap iconToBitmap(Context context, Icon icon) {
        if (icon == null) {
            return null;
        }
        Drawable drawable = icon.loadDrawable(context);
        if (drawable == null) {
            return null;
        }
        return drawableToBitmap(drawable.getCurrent());
    }

    /**
     * Works from a StatusBarNotification, not NotificationProperties, and always asks the package
     * manager. Returns "" when the context is null, the dimension is not positive, the package is
     * unknown or its icon resource is missing. The last two cases are logged.
     */
    public static String getAppIconBase64(Context ctx, StatusBarNotification sbn, int dimension) {
        String appIconStr = "";

        if (ctx != null) {
            try {
                PackageManager packageManager = ctx.getPackageManager();
                ApplicationInfo appInfo = packageManager.getApplicationInfo(sbn.getPackageName(), 0);

                Bitmap bitmap;

                if (dimension > 0 && appInfo != null) {
                    Drawable appIcon = packageManager.getApplicationIcon(appInfo);
                    if (appIcon != null) {
                        bitmap = drawableToBitmap(appIcon);
                        if (bitmap != null) {
                            Bitmap scaledBitmap = scaleBitmap(bitmap, dimension);
                            appIconStr = toBase64Png(scaledBitmap);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.logErrorWithException(LOG_TAG,
                        "createNotificationEvent: couldn't extract app icon from package manager, based on package name",
                        e);
            } catch (Resources.NotFoundException e) {
                Logger2.logErrorWithException(LOG_TAG,
                        "createNotificationEvent: couldn't extract app icon",
                        e);
            }
        }
        return appIconStr;
    }

    public static Bitmap getAppIconBitmap(Context context, NotificationProperties notif) {
        return iconToBitmap(context, notif.getAppIcon());
    }

    /**
     * Hashes the concatenation of text, subtext and title with String.hashCode and returns it as
     * decimal text. A null subtext is concatenated as "null". Field boundaries are lost, so text
     * "ab" with title "c" hashes the same as text "a" with title "bc" when subtext is empty.
     */
    public static String getNotificationHash(NotificationProperties sbn) {
        CharSequence notifText = sbn.getExtraText();
        CharSequence notifTitle = sbn.getExtraTitle();
        String extraText = notifText == null ? "" : notifText.toString();
        String extraTitle = notifTitle == null ? "" : notifTitle.toString();
        String hashInput = extraText + sbn.getExtraSubText() + extraTitle;
        return String.valueOf(hashInput.hashCode());
    }

    /**
     * Returns the template name, or "" when none is set, so the style is never null.
     */
    public static String getStyle(NotificationProperties sbn) {
        CharSequence styleSeq = sbn.getTemplate();
        return styleSeq == null ? "" : styleSeq.toString();
    }

    /**
     * Starts from the post time and switches to "when" only if showWhen is explicitly true and
     * "when" is non-zero. A resulting 0 is returned unchanged, so a missing time never becomes a
     * bare offset. For example, postTime 1000 with showWhen false gives 1000, and with an offset
     * of 7200000 gives 7201000.
     */
    private static long getEventTime(NotificationProperties sbn, boolean isPostedNow, boolean addTimeZone) {
        long time = sbn.getPostTime();
        long when = sbn.when();

        // prefer the notification's own "when" if it is meant to be shown
        if (sbn.getShowWhen() != null && sbn.getShowWhen() && sbn.when() != 0)
            time = when;

        if (time == 0) {
            return time;
        }

        // adding time zone
        if (addTimeZone) {
            time += DateUtils.getUtcOffsetMillis();
        }

        return time;
    }

    public static String getStatusBarNotificationKey(final StatusBarNotification statusBarNotification) {
        return statusBarNotification.getKey();
    }

    /**
     * All key comparisons in this class go through here, and isNotificationValid passes this key
     * for both its key and originalKey arguments.
     */
    public static String getNotificationKey(final NotificationProperties notificationProperties) {
        return notificationProperties.getKey();
    }

    /**
     * Returns false when the action has no PendingIntent. On API level S and later it uses the
     * public PendingIntent.isActivity. Earlier levels call the same-named method by reflection,
     * and any RuntimeException from that call yields false.
     */
    public static boolean isActivityAction(Notification.Action action) {
        PendingIntent intent = action.actionIntent;

        if (intent == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return intent.isActivity();
        }
        else {
            try {
                return (Boolean) ReflectionUtils.invokeMethod(PendingIntent.class, intent, "isActivity", new Class[0]);
            } catch (RuntimeException e) {
                return false;
            }
        }
    }

    /**
     * Builds the same strings that an event would hold from the raw properties, mapping each null
     * to "" and joining lines as getTextLines does, then applies checkFieldLengths. getAppName may
     * query the package manager when the notification carries no name.
     */
    public static boolean isNotificationValid(Context ctx, NotificationProperties sbn)
    {
        String extraText = StringUtils.nullToEmpty(sbn.getExtraText());
        String extraSubText = StringUtils.nullToEmpty(sbn.getExtraSubText());
        String extraTitle = StringUtils.nullToEmpty(sbn.getExtraTitle());
        CharSequence[] sbnLines = sbn.getLines();
        StringBuilder formattedLines = new StringBuilder();
        if (sbnLines != null) {
            for (CharSequence charSequence : sbnLines) {
                if (charSequence == null) {
                    continue;
                }
                if(formattedLines.length() > 0) {
                    formattedLines.append('\n');
                }
                formattedLines.append(charSequence.toString());
            }
        }
        String key = StringUtils.nullToEmpty(getNotificationKey(sbn));
        String category = StringUtils.nullToEmpty(sbn.getCategory());
        String appName = StringUtils.nullToEmpty(getAppName(ctx, sbn));
        String groupId = StringUtils.nullToEmpty(sbn.getGroupId());
        String groupKey = StringUtils.nullToEmpty(sbn.getGroupKey());
        String originalKey = StringUtils.nullToEmpty(sbn.getKey());
        String summary = StringUtils.nullToEmpty(sbn.getSummary());
        String tag = StringUtils.nullToEmpty(sbn.getTag());
        CharSequence tickerText = sbn.getTickerText();
        String tickerString = tickerText == null ? "" : tickerText.toString();
        String packageName = StringUtils.nullToEmpty(sbn.getPackageName());
        return checkFieldLengths(extraText, extraSubText, extraTitle,
                formattedLines.toString(), key, category, appName, groupId, groupKey,
                originalKey, summary, tag, tickerString, packageName);
    }

    /**
     * Passes the event's fields straight through, so all fourteen must be non-null. The fields
     * createNotificationEvent normalizes to "" already meet this.
     */
    public static boolean isEventValid(NotificationsEntities.NotificationEvent evt)
    {
        return checkFieldLengths(evt.extraText, evt.extraSubText, evt.extraTitle,
                evt.lines, evt.key, evt.category, evt.appName, evt.groupId, evt.groupKey,
                evt.originalKey, evt.summary, evt.tag, evt.tickerText, evt.packageName);
    }
}
