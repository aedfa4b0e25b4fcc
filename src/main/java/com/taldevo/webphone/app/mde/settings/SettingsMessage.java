/*
 * Enum of toast messages. Each constant pairs a string resource id with a second constructor
 * argument, which is zero for all three constants and is what getIconRes returns. The entries list
 * is built once from values() when the class loads, so getEntries returns that same list on every
 * call.
 */
package com.taldevo.webphone.app.mde.settings;

import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

import com.taldevo.webphone.app.mde.ui.toast.ToastMessage;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettingsMessage implements ToastMessage {
    Done(2131821414, 0),
    UnpairFailed(2131821416, 0),
    EmailError(2131821415, 0);

    private static final EnumEntries<SettingsMessage> entries = EnumEntriesKt.enumEntries(values());
    private final int textResId;
    private final int duration;

    private SettingsMessage(@StringRes int textResId, int duration) {
        this.textResId = textResId;
        this.duration = duration;
    }

    @NotNull
    public static EnumEntries<SettingsMessage> getEntries() {
        return entries;
    }

    @Override
    public int getText() {
        return this.textResId;
    }

    @Override
    public int getIconRes() {
        return this.duration;
    }
}
