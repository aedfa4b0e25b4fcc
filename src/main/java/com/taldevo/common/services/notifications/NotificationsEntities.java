/*
 * Plain data holders for notification handling. AndroidApp and NotificationEvent expose public
 * fields, and most of their String fields start as empty strings rather than null. The exceptions
 * are phoneNumber, contactName and phoneNumberType, which start as null, as do both PNG byte
 * arrays. NotificationAction is the only Parcelable among them: its writeToParcel and private
 * Parcel constructor must list the same fields in the same order, with each boolean stored as one
 * byte.
 */
package com.taldevo.common.services.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NotificationsEntities {
    public static class AndroidApp {
        public String name = "";
        public String intent = "";
        public String icon = "";
    }

    public static class NotificationEvent {

        public NotificationEvent() {
        }

        public String key = "";
        public boolean added;
        public String extraText = "";
        public String extraSubText = "";
        public String extraTitle = "";
        public String lines = "";
        public boolean showToast;
        public boolean clearable;
        public boolean fullScreen;
        public boolean hasSound;
        public String packageName = "";
        public String appName = "";
        /**
         * Unlike most String fields here, these three start as null, so readers must handle null.
         */
        public String phoneNumber;
        public String contactName;
        public String phoneNumberType;
        public String groupId = "";
        public boolean isGroupSummary;
        public String groupKey = "";
        public String category = "";
        public String originalKey = "";
        public boolean alertOnce;
        public String summary = "";
        public String tickerText = "";
        public int importance;
        public String bigText = "";
        public int id;
        public String tag = "";
        /**
         * Starts as an empty list, so a new event never has null actions.
         */
        public List<NotificationAction> actionsData = new ArrayList<>();
        public byte[] iconPng;
        public byte[] appIconPng;
        public String style = "";
        public int groupAlertBehavior;
        public long time = 0;
    }

    /**
     * Describes one notification action: whether it is an activity action or a wearable action,
     * whether it accepts free text, and which canned choices it offers.
     */
    public static class NotificationAction implements Parcelable {
        public boolean activity;
        public boolean wearable;
        public int id;
        public String name = "";
        public boolean freeform;
        public List<String> choices = new ArrayList<>();

        public static final Creator<NotificationAction> CREATOR = new Creator<NotificationAction>() {
            @Override
            public NotificationAction createFromParcel(Parcel in) {
                return new NotificationAction(in);
            }

            @Override
            public NotificationAction[] newArray(int size) {
                return new NotificationAction[size];
            }
        };

        public NotificationAction() {}

        private NotificationAction(Parcel in) {
            // Booleans are read as bytes, and any nonzero byte counts as true.
            activity = in.readByte() != 0;
            wearable = in.readByte() != 0;
            id = in.readInt();
            // If name was null when written, it reads back as null rather than the empty-string
            // default.
            name = in.readString();
            freeform = in.readByte() != 0;
            // readStringList fills a list it is given, so a fresh list is created before reading.
            choices = new ArrayList<>();
            in.readStringList(choices);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeByte((byte) (activity ? 1 : 0));
            out.writeByte((byte) (wearable ? 1 : 0));
            out.writeInt(id);
            out.writeString(name);
            out.writeByte((byte) (freeform ? 1 : 0));
            out.writeStringList(choices);
        }
    }
}
