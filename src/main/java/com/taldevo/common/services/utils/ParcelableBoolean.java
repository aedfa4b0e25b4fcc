/*
 * Wraps one boolean so it can travel in a Parcel, written as a single byte and rebuilt through
 * CREATOR.
 */
package com.taldevo.common.services.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableBoolean implements Parcelable {
    public static final ParcelableBoolean TRUE = new ParcelableBoolean(true);
    public static final ParcelableBoolean FALSE = new ParcelableBoolean(false);

    public static final Creator<ParcelableBoolean> CREATOR = new Creator<ParcelableBoolean>() {
        @Override
        public ParcelableBoolean createFromParcel(Parcel in) {
            // Unparceling always makes a new instance, never TRUE or FALSE, so compare with
            // getValue rather than by identity.
            return new ParcelableBoolean(in);
        }

        @Override
        public ParcelableBoolean[] newArray(int size) {
            return new ParcelableBoolean[size];
        }
    };

    private boolean value;

    public ParcelableBoolean(boolean value) {
        this.value = value;
    }

    private ParcelableBoolean(Parcel in) {
        // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
        value = (in.readByte() != 0);
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (value ? 1 : 0));
    }
}
