package com.taldevo.webphone.setup;

import android.os.Parcel;
import android.os.Parcelable;

public class SetupState implements Parcelable {

	public static final Creator<SetupState> CREATOR = new Creator<SetupState>() {
		@Override
		public SetupState createFromParcel(Parcel in) {
			return new SetupState(in);
		}

		@Override
		public SetupState[] newArray(int size) {
			return new SetupState[size];
		}
	};
	private boolean skipAccessibility = false;
	private Step state = Step.WELCOME;
	private boolean onBoarding = false;

	public SetupState() {

	}

	/**
	 * Must read in the same order writeToParcel writes: byte, int, byte.
	 */
	public SetupState(Parcel in) {
		skipAccessibility = in.readByte() != 0;
		// The step travels as its ordinal, so reordering or inserting Step constants changes what
		// a saved parcel restores. An out-of-range value throws ArrayIndexOutOfBoundsException.
		state = Step.values()[in.readInt()];
		onBoarding = in.readByte() != 0;
	}

	public Step getState() {
		return state;
	}

	public boolean isOnBoarding() {
		return onBoarding;
	}

	public boolean isSkipAccessibility() {
		return skipAccessibility;
	}

	public void setOnBoarding(boolean onBoarding) {
		this.onBoarding = onBoarding;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setSkipAccessibility(boolean skipAccessibility) {
		this.skipAccessibility = skipAccessibility;
	}

	public void setState(Step state) {
		this.state = state;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (skipAccessibility ? 1 : 0));
		dest.writeInt(state.ordinal());
		dest.writeByte((byte) (onBoarding ? 1 : 0));
	}

	public enum Step {
		WELCOME,
		BASIC_PERMISSIONS,
		OVERLAY_ACCESS,
		SCAN_NOW,
		ASK_ENABLING_NOTIFICATION_ACCESS,
		ASK_BATTERY_OPTIMIZATIONS
	}
}
