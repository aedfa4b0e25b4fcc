/*
 * Captures one notification as a Parcelable snapshot that NotificationProperties consumers read
 * through getters. There are three ways to build one. The first reads a StatusBarNotification's
 * Notification fields and extras bundle, and uses a NotificationInternalViewExtractor when text,
 * title or large bitmap are blank or missing. The second takes explicit values for a generated
 * missed-call entry. The third rebuilds the snapshot from a Parcel. The Parcel constructor and
 * writeToParcel must keep exactly the same field order. Most getters return stored fields, while
 * the flag checks test bits of the stored flags.
 */
package com.taldevo.common.services.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.taldevo.common.services.notifications.utils.NotificationIconProvider;
import com.taldevo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import notification.messaging.MessagingStyleProperty;
import notification.messaging.MessagingStylePropertyFactory;
import notification.messaging.PersonProperty;

public class NotificationProperty implements NotificationProperties, Parcelable {
    /**
     * Extras key read by getBooleanExtra into hasCustomView; an absent key yields false.
     */
    private static final String CONTAINS_CUSTOM_VIEW_KEY = "android.contains.customView";
    /**
     * Extras key whose string value becomes sourcePackage, which getChannelName returns.
     */
    private static final String SOURCE_PACKAGE_KEY = "extra.package.source.mde";
    /**
     * Set only by the StatusBarNotification constructor; missed-call and parcel-built instances
     * hold null, so toString checks it before use.
     */
    private final StatusBarNotification statusBarNotification;
    private final Icon appIcon;
    private final String appName;
    private final NotificationType type;
    private final PendingIntent contentIntent;
    private final NotificationRank notificationRank;
    private final boolean headsUp;
    private final String extraTitle;
    private final String extraText;
    private final String extraSubText;
    private final long postTime;
    private final long whenTime;
    private final Bitmap largeIconBitmap;
    /**
     * Not final because setSmallIcon replaces it after construction.
     */
    private Icon largeIcon;
    private Icon bubbleIcon;
    private final Notification.Action[] actionArray;
    private String[] textLines;
    private final CharSequence summaryText;
    private final CharSequence infoText;
    private final String category;
    private final String channelId;
    private final CharSequence bigTitle;
    private final String key;
    private final String bigText;
    private final String summaryString;

    /**
     * May be null when built from a notification without wearable extensions; the missed-call and
     * Parcel constructors always leave a list here.
     */
    private List<Notification.Action> actionsList;
    private final int id;
    private final int rank;
    private final int importance;
    private final Uri soundUri;
    private final CharSequence tickerText;
    private final String tag;
    private final String group;
    private final String groupKey;
    private final String sortKey;
    private final boolean alerting;
    private final boolean hasExtras;
    private final int defaults;
    private final boolean hasFullScreenIntent;
    private final int groupAlertBehavior;
    private final int flags;
    private final boolean clearable;
    private final boolean showWhen;
    private boolean hasCustomView;

    private String contactName;
    private String phoneNumber;
    private String phoneNumberType;

    /**
     * Not final because setExtraKey can overwrite it with a non-empty value.
     */
    private String packageName;
    private final CharSequence template;
    private final String sourcePackage;
    private final MessagingStyleProperty messagingStyle;

    /**
     * Reads every field from the posted notification; rank and importance come from the given
     * NotificationRank.
     */
    public NotificationProperty(
            NotificationIconProvider notificationIconProvider,
            StatusBarNotification statusBarNotification,
            NotificationRank notificationRank) {
        this.statusBarNotification = statusBarNotification;
        this.appIcon = notificationIconProvider.getTopBarIcon(statusBarNotification.getNotification());
        // OS notifications carry no app name; only the missed-call constructor sets one.
        this.appName = null;
        this.type = NotificationType.Os;
        Notification notification = statusBarNotification.getNotification();
        // One extractor is shared by resolveText, resolveTitle and resolveLargeIcon as the
        // fallback source.
        NotificationInternalViewExtractor iv = new NotificationInternalViewExtractor(notification);
        this.contentIntent = notification.contentIntent;
        this.clearable = statusBarNotification.isClearable();
        this.actionsList = getWearActions(statusBarNotification.getNotification());
        Bundle extras = statusBarNotification.getNotification().extras;
        // Gives "" when there is no extras bundle, but null when the bundle lacks the key;
        // getTemplate passes that null through.
        this.template = extras != null ? extras.getCharSequence("android.template") : "";
        this.messagingStyle = MessagingStylePropertyFactory.INSTANCE.parse(notification);
        this.id = statusBarNotification.getId();
        this.sortKey = statusBarNotification.getNotification().getSortKey();
        // Defaults to 1 when the "headsup" key is absent, so heads-up is allowed unless the key
        // holds 0; a missing bundle disallows it.
        this.headsUp = extras != null && extras.getInt("headsup", 1) != 0;
        this.hasFullScreenIntent = notification.fullScreenIntent != null;
        // Text comes before title only by order of assignment; both fall back to the extractor
        // when the extras value is blank.
        this.extraText = resolveText(extras, iv);
        this.extraTitle = resolveTitle(extras, iv);
        // getCharSequenceExtra returns null for a missing key, so bigTitle, summaryText and
        // infoText may be null here.
        this.bigTitle = getCharSequenceExtra(extras, "android.title.big");
        this.summaryText = getCharSequenceExtra(extras, "android.summaryText");
        this.infoText = getCharSequenceExtra(extras, "android.infoText");
        this.showWhen = extras != null && extras.getBoolean("android.showWhen", false);
        this.whenTime = notification.when;
        this.actionArray = notification.actions;
        this.category = notification.category;
        this.bigText = getStringExtra(extras, "android.bigText");
        this.groupAlertBehavior = notification.getGroupAlertBehavior();
        this.flags = notification.flags;
        // Same key as summaryText, but read through getStringExtra, so a missing value becomes ""
        // instead of null.
        this.summaryString = getStringExtra(extras, "android.summaryText");
        this.groupKey = statusBarNotification.getGroupKey();
        this.tag = statusBarNotification.getTag();
        this.group = notification.getGroup();
        this.channelId = notification.getChannelId();
        // Never null: a missing array becomes an empty String array.
        this.textLines = toStringArray(getCharSequenceArrayExtra(extras, "android.textLines"));
        this.key = statusBarNotification.getKey();
        // Uses the legacy bitmap field first and only asks the extractor when it is null.
        this.largeIconBitmap = resolveLargeIcon(notification.largeIcon, iv);
        this.largeIcon = notification.getLargeIcon();
        // Null below Android Q or when no bubble metadata is set.
        this.bubbleIcon = resolveBubbleIcon(notification);
        this.extraSubText = getStringExtra(extras, "android.subText");
        this.packageName = statusBarNotification.getPackageName();
        // Taken from the NotificationRank; the two-argument constructor passes the default rank,
        // giving rank -10 and importance -1.
        this.importance = notificationRank.getImportance();
        this.rank = notificationRank.getRank();
        this.notificationRank = notificationRank;
        this.hasExtras = notification.extras != null;
        // True when defaults has bit 1 or 2 (sound or vibrate) or an explicit sound or vibrate
        // pattern exists; for example defaults 4 with no sound or vibrate gives false.
        this.alerting = (((notification.defaults & 1) != 0 || (notification.defaults & 2) != 0 || notification.sound != null || notification.vibrate != null));
        this.postTime = statusBarNotification.getPostTime();
        this.tickerText = notification.tickerText;
        this.soundUri = notification.sound;
        this.defaults = notification.defaults;
        // False when the extras bundle is null or lacks the key.
        this.hasCustomView = getBooleanExtra(extras, CONTAINS_CUSTOM_VIEW_KEY);
        this.sourcePackage = getStringExtra(extras, SOURCE_PACKAGE_KEY);
    }

    public NotificationProperty(NotificationIconProvider notificationIconProvider, StatusBarNotification statusBarNotification) {
        // Uses NotificationRank's default of rank -10 and importance -1.
        this(notificationIconProvider, statusBarNotification, new NotificationRank());
    }

    /**
     * Builds a missed-call entry with no StatusBarNotification; the text fields it is not given
     * become "" and numeric fields become 0 rather than null.
     */
    public NotificationProperty(String contactName,
                                String phoneNumber,
                                String phoneNumberType,
                                String packageName,
                                String title,
                                String text,
                                long when,
                                Icon appIcon,
                                String key,
                                String groupKey,
                                String appName,
                                Icon icon,
                                int flags,
                                int importance,
                                Notification.Action[] actions) {
        this.statusBarNotification = null;
        this.groupKey = groupKey;
        this.largeIconBitmap = null;
        this.largeIcon = icon;
        this.appIcon = appIcon;
        this.appName = appName;
        this.type = NotificationType.MissedCallGenerated;
        this.contactName = contactName;
        this.phoneNumberType = phoneNumberType;
        this.phoneNumber = phoneNumber;
        this.packageName = packageName;
        this.extraTitle = title;
        this.extraText = text;
        this.whenTime = when;
        this.flags = flags;
        this.actionArray = actions;
        this.clearable = true;
        this.defaults = 0;
        this.soundUri = null;
        this.contentIntent = null;
        this.category = "";
        this.channelId = "";
        this.extraSubText = "";
        // An empty array keeps getLines non-null, as in the notification path.
        this.textLines = new String[0];
        this.bigText = "";
        this.infoText = "";
        this.summaryText = "";
        this.bigTitle = "";
        this.hasExtras = true;
        this.hasFullScreenIntent = false;
        this.group = "";
        this.groupAlertBehavior = 0;
        // Generated entries are always marked heads-up-allowed and alerting.
        this.headsUp = true;
        this.importance = importance;
        this.id = 0;
        this.key = key;
        this.notificationRank = new NotificationRank();
        this.alerting = true;
        // Post time equals the supplied when time because there is no posted notification to read
        // it from.
        this.postTime = when;
        this.rank = 0;
        this.summaryString = "";
        this.showWhen = true;
        this.sortKey = "";
        this.tag = "";
        this.tickerText = "";
        this.template = "";
        this.messagingStyle = null;
        // An empty list rather than null, so getWearableActions never returns null here.
        this.actionsList = new ArrayList<>();
        this.hasCustomView = false;
        this.sourcePackage = "";
        this.bubbleIcon = null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable object is
     * preceded by an int flag of 1 or 0, and arrays are preceded by their length, or -1 for null.
     */
    public NotificationProperty(Parcel in) {
        statusBarNotification = null;
        appIcon = in.readInt() == 1 ? Icon.CREATOR.createFromParcel(in) : null;
        appName = in.readString();
        // Decodes the enum by ordinal, so reordering NotificationType constants changes what
        // stored parcels decode to.
        type = NotificationType.values()[in.readInt()];
        contactName = in.readString();
        phoneNumber = in.readString();
        phoneNumberType = in.readString();
        soundUri = in.readInt() == 1 ? Uri.CREATOR.createFromParcel(in) : null;
        defaults = in.readInt();
        contentIntent = in.readInt() == 1 ? PendingIntent.CREATOR.createFromParcel(in) : null;
        // Booleans were written with writeValue as boxed values, so they are read back with
        // readValue and unboxed.
        clearable = (boolean) in.readValue(null);
        // Always non-null after unparceling, even when a null list was written.
        actionsList = new ArrayList<>();
        if (in.readInt() == 1) {
            in.readTypedList(actionsList, Notification.Action.CREATOR);
        }
        template = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        id = in.readInt();
        sortKey = in.readString();
        headsUp = (boolean) in.readValue(null);
        extraTitle = in.readString();
        bigTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        summaryText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        infoText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        showWhen = (boolean) in.readValue(null);
        whenTime = in.readLong();
        int actionsLength = in.readInt();
        // A length of -1 restores a null array; any other length allocates the array before
        // filling it.
        actionArray = actionsLength == -1 ? null : new Notification.Action[actionsLength];
        if (actionsLength != -1) {
            in.readTypedArray(actionArray, Notification.Action.CREATOR);
        }
        category = in.readString();
        bigText = in.readString();
        groupAlertBehavior = in.readInt();
        flags = in.readInt();
        summaryString = in.readString();
        groupKey = in.readString();
        tag = in.readString();
        group = in.readString();
        int textLinesLength = in.readInt();
        // A written -1 becomes an empty array, so a null textLines comes back as an empty array.
        textLines = new String[textLinesLength == -1 ? 0 : textLinesLength];
        if (textLinesLength != -1) {
            in.readStringArray(textLines);
        }
        channelId = in.readString();
        key = in.readString();
        largeIconBitmap = in.readInt() == 1 ? Bitmap.CREATOR.createFromParcel(in) : null;
        largeIcon = in.readInt() == 1 ? Icon.CREATOR.createFromParcel(in) : null;
        packageName = in.readString();
        importance = in.readInt();
        rank = in.readInt();
        // May be null when the writer had no NotificationRank.
        notificationRank = (in.readInt() == 1) ? NotificationRank.CREATOR.createFromParcel(in) : null;
        hasExtras = (boolean) in.readValue(null);
        postTime = in.readLong();
        tickerText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        alerting = (boolean) in.readValue(null);
        hasFullScreenIntent = (boolean) in.readValue(null);
        extraText = in.readString();
        extraSubText = in.readString();
        hasCustomView = (boolean) in.readValue(null);
        sourcePackage = in.readString();
        // Paired with writeParcelable at the end of writeToParcel, using the
        // MessagingStyleProperty class loader.
        messagingStyle = in.readParcelable(MessagingStyleProperty.class.getClassLoader());
    }

    /**
     * Returns an empty array for null input; otherwise converts each element with toString in the
     * same order.
     */
    private static String[] toStringArray(final CharSequence[] charSequenceArr) {
        if (charSequenceArr == null) {
            return new String[0];
        } else {
            String[] stringArr = new String[charSequenceArr.length];
            for (int i = 0; i < charSequenceArr.length; i++) {
                stringArr[i] = charSequenceArr[i].toString();
            }
            return stringArr;
        }
    }

    /**
     * Looks up the "actions" list inside the "android.wearable.EXTENSIONS" bundle and copies it
     * into a new list. It returns null when the extras, the bundle or the list is missing.
     */
    private static List<Notification.Action> getWearActions(final Notification notif) {
        final Bundle notificationExtras = notif.extras;
        final Bundle wearExtras = (notificationExtras != null) ? notificationExtras.getBundle("android.wearable.EXTENSIONS") : null;
        if (wearExtras != null) {
            ArrayList<Notification.Action> extracted = wearExtras.getParcelableArrayList("actions");
            if (extracted != null) {
                List<Notification.Action> actions = new ArrayList<>();
                for (int i = 0; i < extracted.size(); i++) {
                    actions.add(extracted.get(i));
                }
                return actions;
            }
        }
        return null;
    }

    /**
     * Returns false when the bundle is null or the key is absent, and otherwise the stored
     * boolean.
     */
    private static boolean getBooleanExtra(final Bundle extras, final String key) {
        if (extras != null && extras.containsKey(key)) {
            return extras.getBoolean(key);
        }
        return false;
    }

    /**
     * Bubble metadata exists only from Android Q, so older platforms get null without calling it.
     */
    private static Icon resolveBubbleIcon(final Notification notif) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        if (notif.getBubbleMetadata() == null) {
            return null;
        }
        return notif.getBubbleMetadata().getIcon();
    }

    /**
     * Never returns null: a missing bundle or key yields an empty array.
     */
    private static CharSequence[] getCharSequenceArrayExtra(final Bundle extras, String key) {
        CharSequence[] list = extras != null ? extras.getCharSequenceArray(key) : null;
        return list != null ? list : new CharSequence[0];
    }

    /**
     * A null bundle gives "", but a present bundle without the key gives null, so callers must
     * handle both.
     */
    private static CharSequence getCharSequenceExtra(final Bundle extras, String key) {
        if (extras == null) {
            return "";
        }
        return extras.getCharSequence(key);
    }

    /**
     * Keeps the notification's own bitmap when present and otherwise asks the extractor, which may
     * also have none.
     */
    private static Bitmap resolveLargeIcon(Bitmap largeIcon, final NotificationInternalViewExtractor iv) {
        if (largeIcon == null) {
            largeIcon = iv.getBitmap();
        }
        return largeIcon;
    }

    /**
     * Never returns null: a null bundle or missing key yields "".
     */
    private static String getStringExtra(final Bundle extras, String key) {
        final CharSequence charSequence = getCharSequenceExtra(extras, key);
        return charSequence != null ? charSequence.toString() : "";
    }

    /**
     * isBlank treats whitespace-only text such as "  " as missing and uses the extractor's text
     * instead.
     */
    private static String resolveText(final Bundle extras, final NotificationInternalViewExtractor iv) {
        final String notificationText = getStringExtra(extras, "android.text");
        return notificationText.isBlank() ? iv.getText() : notificationText;
    }

    /**
     * A blank extras title falls back to the extractor's sub text, not to a title.
     */
    private static String resolveTitle(final Bundle extras, final NotificationInternalViewExtractor iv) {
        final String notificationTitle = getStringExtra(extras, "android.title");
        return notificationTitle.isBlank() ? iv.getSubText() : notificationTitle;
    }

    @Override
    public boolean isOngoing() {
        // True when FLAG_ONGOING_EVENT is set in the stored flags.
        return (this.flags & Notification.FLAG_ONGOING_EVENT) != 0;
    }

    @Override
    public boolean isClearable() {
        return this.clearable;
    }

    // True when the last message of the messaging style comes from the user itself.
    @Override
    public boolean isRead() {
        if (this.messagingStyle == null) {
            return false;
        }
        // An empty message array gives index -1, which returns false below.
        int messageIndex = this.messagingStyle.getMessages().length - 1;
        if (messageIndex < 0) {
            return false;
        }
        PersonProperty senderProp = this.messagingStyle.getMessages()[messageIndex].getPersonProperty();
        PersonProperty userProp = this.messagingStyle.getUser();

        // All three checks must pass. For example, a user with key "k", uri "u" and name "Me"
        // matches a last sender with key "k", uri "u" and an empty name.
        boolean keyMatch = userProp.getKey().equals(senderProp.getKey());
        boolean uriMatch = userProp.getUri().equals(senderProp.getUri());
        boolean nameMatch = userProp.getName().equals(senderProp.getName()) ||
                senderProp.getName().isEmpty();

        return keyMatch && uriMatch && nameMatch;
    }

    @Override
    public int getPriority() {
        // Returns the rank from the NotificationRank, not Notification.priority.
        return rank;
    }

    @Override
    public String getGroupId() {
        return group;
    }

    @Override
    public Uri getSoundUri() {
        return this.soundUri;
    }

    @Override
    public int getFlags() {
        return this.flags;
    }

    @Override
    public boolean isGroupSummary() {
        // A missing or empty group key means the notification is not grouped, so the result is
        // false.
        if (StringUtils.isNullOrEmpty(groupKey)) {
            return false;
        }
        // True only for a grouped notification whose FLAG_GROUP_SUMMARY bit is clear, the opposite
        // of isGroup.
        return !isGroup();
    }

    @Override
    public CharSequence getTickerText() {
        return this.tickerText;
    }

    @Override
    public boolean isGroup() {
        // True when the FLAG_GROUP_SUMMARY bit is set.
        return (this.flags & Notification.FLAG_GROUP_SUMMARY) != 0;
    }

    @Override
    public boolean isDismissible() {
        // Depends only on a non-empty group key and not on the clearable field.
        return !StringUtils.isNullOrEmpty(groupKey);
    }

    @Override
    public PendingIntent getContentIntent() {
        return contentIntent;
    }

    @Override
    public long getPostTime() {
        return this.postTime;
    }

    @Override
    public CharSequence[] getLines() {
        return this.textLines;
    }

    @Override
    public String getSummary() {
        return this.summaryString;
    }

    @Override
    public boolean hasFlag(int flag) {
        // True if any bit of flag is set. For example, passing FLAG_ONGOING_EVENT |
        // FLAG_AUTO_CANCEL returns true when either bit is present.
        return (flag & this.flags) != 0;
    }

    @Override
    public Bitmap getLargeIconBitmap() {
        return this.largeIconBitmap;
    }

    @Override
    public boolean isAutoCancel() {
        return (this.flags & Notification.FLAG_AUTO_CANCEL) != 0;
    }

    @Override
    public boolean isAlertOnce() {
        return (this.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0;
    }

    @Override
    public Icon getBubbleIcon() {
        return bubbleIcon;
    }

    /**
     * Replaces the icon that getLargeIcon returns and that writeToParcel stores.
     */
    @Override
    public void setSmallIcon(Icon icon) {
        this.largeIcon = icon;
    }

    @Override
    public String getChannelId() {
        return this.channelId;
    }

    public StatusBarNotification getStatusBarNotification() {
        return this.statusBarNotification;
    }

    @Override
    public int getDefaults() {
        return this.defaults;
    }

    @Override
    public boolean isNoisy() {
        return alerting;
    }

    @Override
    public boolean isHeadsUpAllowed() {
        return headsUp;
    }

    @Override
    public CharSequence getTitleBig() {
        return this.bigTitle;
    }

    @Override
    public CharSequence getSummaryText() {
        return this.summaryText;
    }

    @Override
    public String getSortKey() {
        return this.sortKey;
    }

    @Override
    public List<Notification.Action> getWearableActions() {
        return this.actionsList;
    }

    @Override
    public String getTemplate() {
        // Converts the stored CharSequence to String and keeps null as null.
        return this.template == null ? null : this.template.toString();
    }

    @Override
    public Icon getLargeIcon() {
        return this.largeIcon;
    }

    @Override
    public boolean hasExtras() {
        return this.hasExtras;
    }

    @Override
    public boolean isFullScreen() {
        return hasFullScreenIntent;
    }

    @Override
    public MessagingStyleProperty getNotificationStyle() {
        return this.messagingStyle;
    }

    @Override
    public CharSequence getInfoText() {
        return this.infoText;
    }

    @Override
    public int getNotificationFlags() {
        return this.flags;
    }

    @Override
    public String getBigText() {
        return this.bigText;
    }

    @Override
    public NotificationRank getRankingInfo() {
        return notificationRank;
    }

    @Override
    public boolean isSecure() {
        // A summary-flagged notification counts when its group alerts children.
        if (this.isGroup() && this.getGroupAlertBehavior() == Notification.GROUP_ALERT_CHILDREN) {
            return true;
        }
        // A grouped notification without the summary flag counts when its group alerts the
        // summary; all other cases give false.
        return this.isGroupSummary() && this.getGroupAlertBehavior() == Notification.GROUP_ALERT_SUMMARY;
    }

    @Override
    public long when() {
        return this.whenTime;
    }

    @Override
    public Boolean getShowWhen() {
        // Boxed for the interface; the field itself is never null.
        return this.showWhen;
    }

    @Override
    public boolean hasCustomView() {
        return this.hasCustomView;
    }

    @Override
    public void setExtraKey(String key) {
        // An empty key leaves packageName unchanged; otherwise the key becomes the package name
        // that getPackageName and hashCode use.
        if (!key.isEmpty()) {
            this.packageName = key;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Icon getAppIcon() {
        return this.appIcon;
    }

    @Override
    public String getAppName() {
        return this.appName;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    @Override
    public String getContactName() {
        return this.contactName;
    }

    @Override
    public String getExtraSubText() {
        return this.extraSubText;
    }

    @Override
    public String getExtraText() {
        return this.extraText;
    }

    @Override
    public String getExtraTitle() {
        return this.extraTitle;
    }

    @Override
    public int getGroupAlertBehavior() {
        return this.groupAlertBehavior;
    }

    @Override
    public String getGroupKey() {
        return this.groupKey;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public int getImportance() {
        return this.importance;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public String getPhoneNumberType() {
        return this.phoneNumberType;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public NotificationType getType() {
        return type;
    }

    /**
     * Built from package, title, group key, extras text, the big text and the when time,
     * so two snapshots agreeing on these hash alike.
     */
    @Override
    public int hashCode() {
        // Uses getPackageName, so a later setExtraKey call changes the hash.
        return Objects.hash(getPackageName(), getExtraTitle(), getGroupKey(), getExtraText(), getBigText(), when());
    }

    @Override
    public String getChannelName() {
        // Returns the value read from the SOURCE_PACKAGE_KEY extra, not a channel name from the
        // notification.
        return this.sourcePackage;
    }

    @Override
    public Notification.Action[] getActions() {
        return this.actionArray;
    }

    @Override
    public String toString() {
        return "NotificationProperty{" +
                "mKey='" + key + '\'' +
                ", mExtraTitle='" + extraTitle + '\'' +
                ", mExtraText='" + extraText + '\'' +
                ", mGroupKey='" + groupKey + '\'' +
                ", isGroupSummary='" + (isGroup()) + '\'' +
                ", mGroup='" + group + '\'' +
                ", mTag='" + tag + '\'' +
                ", mImportance='" + importance + '\'' +
                ", overrideGroupKey='" + (statusBarNotification == null ? "" : statusBarNotification.getOverrideGroupKey()) + '\'' +
                ", mChannelId='" + channelId + '\'' +
                '}';
    }

    /**
     * Write order must match the Parcel constructor field for field, since reading stops being
     * aligned at the first difference. Nullable objects get a 1 or 0 flag first, and arrays get
     * their length or -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt((appIcon != null) ? 1 : 0);
        if (appIcon != null) {
            appIcon.writeToParcel(dest, 0);
        }
        dest.writeString(appName);
        // Stores the enum ordinal, which the reader uses to index NotificationType.values().
        dest.writeInt(type.ordinal());
        dest.writeString(contactName);
        dest.writeString(phoneNumber);
        dest.writeString(phoneNumberType);
        dest.writeInt((soundUri != null) ? 1 : 0);
        if (soundUri != null) {
            soundUri.writeToParcel(dest, 0);
        }
        dest.writeInt(defaults);
        dest.writeInt((contentIntent != null) ? 1 : 0);
        if (contentIntent != null) {
            contentIntent.writeToParcel(dest, 0);
        }
        // writeValue stores the boolean as a boxed value so readValue can restore it.
        dest.writeValue(clearable);
        dest.writeInt((actionsList != null) ? 1 : 0);
        if (actionsList != null) {
            dest.writeTypedList(actionsList);
        }
        TextUtils.writeToParcel(template, dest, 0);
        dest.writeInt(id);
        dest.writeString(sortKey);
        dest.writeValue(headsUp);
        dest.writeString(extraTitle);
        TextUtils.writeToParcel(bigTitle, dest, 0);
        TextUtils.writeToParcel(summaryText, dest, 0);
        TextUtils.writeToParcel(infoText, dest, 0);
        dest.writeValue(showWhen);
        dest.writeLong(whenTime);
        // -1 marks a null array so the reader can restore null rather than an empty array.
        dest.writeInt((actionArray != null) ? actionArray.length : -1);
        if (actionArray != null) {
            dest.writeTypedArray(actionArray, 0);
        }
        dest.writeString(category);
        dest.writeString(bigText);
        dest.writeInt(groupAlertBehavior);
        dest.writeInt(flags);
        dest.writeString(summaryString);
        dest.writeString(groupKey);
        dest.writeString(tag);
        dest.writeString(group);
        // -1 marks null here, but the reader turns it into an empty array.
        dest.writeInt((textLines != null) ? textLines.length : -1);
        if (textLines != null) {
            dest.writeStringArray(textLines);
        }
        dest.writeString(channelId);
        dest.writeString(key);
        dest.writeInt((largeIconBitmap != null) ? 1 : 0);
        if (largeIconBitmap != null) {
            largeIconBitmap.writeToParcel(dest, 0);
        }
        dest.writeInt((largeIcon != null) ? 1 : 0);
        if (largeIcon != null) {
            largeIcon.writeToParcel(dest, 0);
        }
        dest.writeString(packageName);
        dest.writeInt(importance);
        dest.writeInt(rank);
        // Uses the same 1 for present, 0 for absent flag as the other nullable objects, checked in
        // the opposite order.
        dest.writeInt((notificationRank == null) ? 0 : 1);
        if (notificationRank != null) {
            notificationRank.writeToParcel(dest, 0);
        }
        dest.writeValue(hasExtras);
        dest.writeLong(postTime);
        TextUtils.writeToParcel(tickerText, dest, 0);
        dest.writeValue(alerting);
        dest.writeValue(hasFullScreenIntent);
        dest.writeString(extraText);
        dest.writeString(extraSubText);
        dest.writeValue(hasCustomView);
        dest.writeString(sourcePackage);
        dest.writeParcelable(messagingStyle, 0);
    }

    /**
     * Rebuilds instances through the Parcel constructor, which relies on writeToParcel's field
     * order.
     */
    public static final Parcelable.Creator<NotificationProperty> CREATOR = new Parcelable.Creator<NotificationProperty>() {
        @Override
        public NotificationProperty createFromParcel(Parcel in) {
            return new NotificationProperty(in);
        }

        @Override
        public NotificationProperty[] newArray(int size) {
            return new NotificationProperty[size];
        }
    };
}
