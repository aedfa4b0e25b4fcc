/*
 * A mutable id and text pair describing one notification action, sent through Binder as a
 * Parcelable. writeToParcel writes the id and then the text. The private Parcel constructor used
 * by CREATOR reads them back in that same order, so a field added to one must be added to the
 * other at the same position.
 */
package com.taldevo.common.services.notifications;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotificationActionInfo implements Parcelable {
    private String text;
    private int id;

    public static final Parcelable.Creator<NotificationActionInfo> CREATOR = new Parcelable.Creator<NotificationActionInfo>() {
        public NotificationActionInfo createFromParcel(Parcel in) {
            return new NotificationActionInfo(in);
        }

        public NotificationActionInfo[] newArray(int size) {
            return new NotificationActionInfo[size];
        }
    };

    public NotificationActionInfo(int id, String text) {
        this.id = id;
        this.text = text;
    }

    private NotificationActionInfo(Parcel in) {
        id = in.readInt();
        text = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 0 because the object holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(text);
    }
}
