/*
 * Toast messages for the feed, each pairing a string resource for its text with an integer icon
 * value read through ToastMessage. A single constant exists, and getEntries returns a cached list
 * of all constants.
 */
package com.taldevo.webphone.app.mde.feed;

import androidx.annotation.StringRes;

import com.taldevo.webphone.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import com.taldevo.webphone.app.mde.ui.toast.ToastMessage;

public enum FeedToast implements ToastMessage {
    /**
     * The constructor takes the text first and the icon second, so here the string resource
     * becomes text and 1 becomes icon.
     */
    UnsupportedFile(R.string.feed_toast_file_unsupported, 1);

    /**
     * Built once from values() when the enum class loads, and returned as the same list on every
     * getEntries call.
     */
    private static final EnumEntries<FeedToast> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int icon;
    private final int text;

    /**
     * Parameter order is the reverse of the field order above; keep it in step with the constant's
     * arguments.
     */
    private FeedToast(@StringRes int textId, int icon) {
        this.text = textId;
        this.icon = icon;
    }

    @NotNull
    public static EnumEntries<FeedToast> getEntries() {
        return $ENTRIES;
    }

    @Override // com.taldevo.webphone.app.mde.ui.toast.ToastMessage
    public int getIconRes() {
        return this.icon;
    }

    @Override // com.taldevo.webphone.app.mde.ui.toast.ToastMessage
    public int getText() {
        return this.text;
    }
}
