/*
 * Holds a notification's rank and importance as two ints, parceled in that order. Its no-argument
 * constructor supplies -10 and -1 when no ranking is known. NotificationProperty copies both
 * values into its own fields and also keeps this object.
 */
package com.taldevo.common.services.notifications;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationRank implements Parcelable {
    private int rank;
    private int importance;

    /**
     * Must read rank before importance to match writeToParcel.
     */
    private void readFromParcel(final Parcel in) {
        rank = in.readInt();
        importance = in.readInt();
    }

    private NotificationRank(final Parcel in) {
        this.readFromParcel(in);
    }

    public NotificationRank(final int rank, final int importance) {
        this.rank = rank;
        this.importance = importance;
    }

    public NotificationRank() {
        // -10 and -1 are the defaults used when no ranking information is supplied.
        this(-10, -1);
    }

    public int getImportance() {
        return importance;
    }

    public int getRank() {
        return rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(rank);
        dest.writeInt(importance);
    }

    /**
     * Recreates instances through the private Parcel constructor, reading rank then importance.
     */
    public static final Parcelable.Creator<NotificationRank> CREATOR = new Parcelable.Creator<NotificationRank>() {
        @Override
        public NotificationRank createFromParcel(Parcel in) {
            return new NotificationRank(in);
        }

        @Override
        public NotificationRank[] newArray(int size) {
            return new NotificationRank[size];
        }
    };

}
