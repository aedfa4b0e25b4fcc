/*
 * Toast message for copy feedback: its only constant, Copied, gives the ToastMessage getters the
 * copied string resource and the short toast length.
 */
package com.taldevo.webphone.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.taldevo.webphone.R;
import com.taldevo.webphone.app.mde.ui.toast.ToastMessage;

public enum CopyFeedback implements ToastMessage {
    Copied(R.string.copied_toast, Toast.LENGTH_SHORT);
    
    private final int textResId;
    private final int duration;

    CopyFeedback(@StringRes int text, int duration) {
        this.textResId = text;
        this.duration = duration;
    }

    @Override
    public int getText() {
        return textResId;
    }

    @Override
    public int getIconRes() {
        return duration;
    }
}
