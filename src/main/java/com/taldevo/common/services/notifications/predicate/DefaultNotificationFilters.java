/*
 * Builds the notification predicates used by this package, where a predicate returning true keeps
 * a notification and false drops it. getDefaultFilter() combines three checks: an empty channel
 * block list, a title/text check, and NotificationPredicates.importanceFilter at level 3. The
 * title/text check compares a notification against keyboard-related strings read by reflection
 * from the platform's internal resources. getPackageFilters() maps the system package "android" to
 * a channel check plus a content-intent action check. It maps the app's own package to
 * ConstantPredicates.rejectAllFilter(). Both values are built once in the constructor.
 */
package com.taldevo.common.services.notifications.predicate;

import app.util.ReflectionUtils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.taldevo.common.services.notifications.NotificationProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.Logger2;
import com.taldevo.common.services.utils.ObjectPredicate;

public class DefaultNotificationFilters {
    private static final String TAG = "v";
    private static final boolean ENABLED = true;
    private static final String SYSTEM_PACKAGE = "android";
    public static final String PHYSICAL_KEYBOARD_CHANNEL = "PHYSICAL_KEYBOARD";
    public static final String WIFI_DIRECT_SETTINGS_ACTION = "android.settings.WIFI_DIRECT_SETTINGS";
    public static final String SAMSUNG_WIFI_DIRECT_SETTINGS_ACTION = "com.samsung.settings.WIFI_DIRECT_SETTINGS";

    /**
     * Used to resolve resource IDs to strings in shouldFilterByResourceIds2, and its package name
     * keys one packageFilters entry.
     */
    private Context context;
    private ObjectPredicate<NotificationProperties> defaultFilter;
    /**
     * Keyed by package name and filled once in the constructor; getPackageFilters hands out this
     * same map instance.
     */
    private Map<String, ObjectPredicate<NotificationProperties>> packageFilters;

    /**
     * Constructs filters from the System Resources (Android notifications message localization)
     *
     * @param context runtime context
     */
    public DefaultNotificationFilters(Context context) {
        this.context = context;
        // The empty channel list means the channel check passes every notification, so only the
        // resource and importance checks decide here.
        defaultFilter = createDefaultFilter(3);
        packageFilters = new HashMap<>();

        packageFilters.put(SYSTEM_PACKAGE, createSystemFilter());
        packageFilters.put(context.getPackageName(), ConstantPredicates.rejectAllFilter());
    }

    /**
     * Filter that always allows the notification
     *
     * @param ignore ignored
     * @return true
     */
    public static boolean isAllowed(NotificationProperties ignore){
        return alwaysTrue(ignore);
    }

    private ObjectPredicate<NotificationProperties> blockedActionFilter(final List<String> blockedActions) {
        // The result is whatever shouldFilterByIntentAction returns, so true keeps the
        // notification and false drops it.
        return notif -> shouldFilterByIntentAction(blockedActions, notif);
    }

    private ObjectPredicate<NotificationProperties> blockedChannelFilter(final List<String> blockedChannels) {
        return notif -> isChannelNotBlocked(blockedChannels, notif);
    }

    private ObjectPredicate<NotificationProperties> createDefaultFilter(int importance) {
        return createFilter(new ArrayList<>(), importance);
    }

    private ObjectPredicate<NotificationProperties> createFilter(List<String> blockedChannels, int importance) {
        // A notification passes only when all three hold: its channel is not listed, its
        // title/text is not a known keyboard string, and the importance check at the given level
        // passes.
        return blockedChannelFilter(blockedChannels)
                .and(resourceIdFilter())
                .and(NotificationPredicates.importanceFilter(importance));
    }

    private List<String> getBlockedActions() {
        // Compared with Intent.getAction() by exact equals; Arrays.asList gives a fixed-size list,
        // so entries cannot be added to it later.
        return Arrays.asList(
                "android.settings.INPUT_METHOD_SETTINGS",
                WIFI_DIRECT_SETTINGS_ACTION,
                SAMSUNG_WIFI_DIRECT_SETTINGS_ACTION
        );
    }

    private List<String> getBlockedChannels() {
        return Collections.singletonList(PHYSICAL_KEYBOARD_CHANNEL);
    }

    /**
     * Each lookup sits in its own try, so a field that is absent on one device does not skip the
     * others. The list holds zero to three title/message pairs. An empty list makes the resource
     * check keep everything. The reflection runs again on every call.
     */
    private List<Pair<Integer, Integer>> getKeyboardResourceIds() {
        List<Pair<Integer, Integer>> resourceIds = new ArrayList<>();

        try {
            // The cast unboxes the reflected value; a null or non-integer field value throws and
            // lands in the catch below.
            int titleResourceId = (int) ReflectionUtils.getStaticFieldValueByName("com.android.internal.R$string", "select_keyboard_layout_notification_title");
            int messageResourceId = (int) ReflectionUtils.getStaticFieldValueByName("com.android.internal.R$string", "select_keyboard_layout_notification_message");
            resourceIds.add(new Pair<>(titleResourceId, messageResourceId));
            Logger2.logDebug(TAG, "Successfuly got resource ids for hard keyboard notification");
        } catch (Exception e) {
            Logger2.logDebug(TAG, "Cannot query resource Id's for hard keyboard notification:" + e.getMessage());
            Logger2.logDebug(TAG, "Cannot query resource Id's for hard keyboard notification Exception:" + e);
        }

        try {
            int titleResourceId = (int) ReflectionUtils.getStaticFieldValueByName("com.android.internal.R$string", "select_external_keyboard_type_notification_title");
            int messageResourceId = (int) ReflectionUtils.getStaticFieldValueByName("com.android.internal.R$string", "select_external_keyboard_type_notification_message");
            resourceIds.add(new Pair<>(titleResourceId, messageResourceId));
        } catch (Exception e) {
            Logger2.logDebug(TAG, "Cannot query samsung resource Id's for hard keyboard notification:" + e.getMessage());
            Logger2.logDebug(TAG, "Cannot query samsung resource Id's for hard keyboard notification Exception:" + e);
        }

        try {
            int titleResourceId = (int) ReflectionUtils.getStaticFieldValueByName("com.android.internal.R$string", "select_physical_keyboard_type_notification_title");
            int messageResourceId = (int) ReflectionUtils.getStaticFieldValueByName("com.android.internal.R$string", "select_physical_keyboard_type_notification_message");
            resourceIds.add(new Pair<>(titleResourceId, messageResourceId));
        } catch (Exception e) {
            Logger2.logDebug(TAG, "Cannot query samsung2 resource Id's for hard keyboard notification:" + e.getMessage());
            Logger2.logDebug(TAG, "Cannot query samsung2 resource Id's for hard keyboard notification Exception:" + e);
        }

        return resourceIds;
    }

    private ObjectPredicate<NotificationProperties> pendingIntentFilter() {
        return DefaultNotificationFilters::hasPendingIntent;
    }

    private ObjectPredicate<NotificationProperties> createActionFilter(List<String> blockedActions) {
        // Passes when hasPendingIntent is false, meaning there is no content intent or no creator
        // package; otherwise shouldFilterByIntentAction decides.
        return pendingIntentFilter().negate().or(blockedActionFilter(blockedActions));
    }

    private boolean shouldFilterByIntentAction(List blockedActions, NotificationProperties notif) {
        PendingIntent pendingIntent = notif.getContentIntent();
        Intent intent;
        boolean isActivity;
        try {
            // getIntent and isActivity are hidden PendingIntent methods reached reflectively. If
            // they are unavailable, the exception takes the catch path. A null pendingIntent also
            // throws here, through getClass(), and takes the same fallback.
            intent = (Intent) ReflectionUtils.invokeMethod(pendingIntent.getClass(), pendingIntent, "getIntent", new Class[0]);
            isActivity = (boolean) ReflectionUtils.invokeMethod(pendingIntent.getClass(), pendingIntent, "isActivity", new Class[0]);
        } catch (Exception e) {
            Logger2.logDebug(TAG, "Notification hidden api seems to be broken.. not filtering. exception: " + e);
            Logger2.logDebug(TAG, "Notification hidden api seems to be broken.. exception message: " + e.getMessage());
            Logger2.logDebug(TAG, "falling back to filtering by resource IDs");
            return resourceIdFilter().test(notif);
        }

        // Non-activity intents are kept outright, without the title/text check.
        if (!isActivity) {
            return true;
        }

        // Example: an action "android.settings.WIFI_DIRECT_SETTINGS" matches the list and returns
        // false. An action "android.intent.action.VIEW" matches nothing and falls through to the
        // resource check.
        if (intent != null && intent.getAction() != null) {
            Logger2.logDebug(TAG, "Notification intent is:" + intent);
            for (String blockedAction : ((List<String>) blockedActions)) {
                if (intent.getAction().equals(blockedAction)) {
                    return false;
                }
            }
            return resourceIdFilter().test(notif);
        }

        // An activity intent with no Intent or no action is kept, and skips the resource check.
        Logger2.logDebug(TAG, "Notification has not intent.");
        return true;
    }

    /**
     * The value compared is getChannelId(). A notification is kept unless that id equals a
     * blocked entry exactly.
     */
    private static boolean isChannelNotBlocked(List blockedChannels, NotificationProperties notification) {
        // A null channel id is kept, since none of the lists built here contain null.
        return !blockedChannels.contains(notification.getChannelId());
    }

    private static boolean alwaysTrue(NotificationProperties ignore) {
        return true;
    }

    private static boolean hasPendingIntent(NotificationProperties notif) {
        PendingIntent pendingIntent = notif.getContentIntent();
        // A missing creator package counts as having no intent, so createActionFilter lets the
        // notification pass without the action check.
        if (pendingIntent == null || pendingIntent.getCreatorPackage() == null) {
            Logger2.logDebug(TAG, "Notification has no pending intent.");
            return false;
        }

        return true;
    }

    private boolean shouldFilterByResourceIds2(NotificationProperties notif) {
        String title = notif.getExtraTitle();
        String text = notif.getExtraText();
        // Resource IDs are reflected afresh on every test, not cached.
        List<Pair<Integer, Integer>> result = getKeyboardResourceIds();

        //check every entry in result. if they are all okay to send, then return true.
        for (Pair<Integer, Integer> resourcePair : result) {
            final String expectedTitle = context.getString(resourcePair.first);
            final String expectedText = context.getString(resourcePair.second);
            Logger2.logDebug(TAG, String.format("shouldFilterByResourceIds() actual title: '%s', text:'%s'", title, text));
            Logger2.logDebug(TAG, String.format("shouldFilterByResourceIds() expected title: '%s', text:'%s'", expectedTitle, expectedText));
            // Both strings must match the same pair; a matching title with different text is kept.
            // A null title or text never matches, because equals(null) is false.
            if (expectedText.equals(text) && expectedTitle.equals(title)) {
                Logger2.logDebug(TAG, "shouldFilterByResourceIds() we got a match, filter away.");
                return false;
            }
        }

        return true;

    }

    private ObjectPredicate<NotificationProperties> resourceIdFilter() {
        return this::shouldFilterByResourceIds2;
    }

    private ObjectPredicate<NotificationProperties> createSystemFilter() {
        // Example: a system notification on channel "PHYSICAL_KEYBOARD" fails the channel check
        // whatever its intent; any other channel goes on to the action check.
        return blockedChannelFilter(getBlockedChannels()).and(createActionFilter(getBlockedActions()));
    }

    public ObjectPredicate<NotificationProperties> getDefaultFilter() {
        return defaultFilter;
    }

    public Map<String, ObjectPredicate<NotificationProperties>> getPackageFilters() {
        // Returns the live map, so changes a caller makes are seen by every later reader.
        return packageFilters;
    }
}
