package com.taldevo.webphone.app.mde.connect;

import androidx.annotation.StringRes;

import com.taldevo.webphone.R;
import com.taldevo.webphone.app.mde.ui.toast.ToastMessage;

/**
 * Toasts the connect screens show when a pairing attempt fails.
 */
public enum ConnectError implements ToastMessage {
    GeneralError(R.string.connect_error_general),
    NetworkError(R.string.connect_error_network);

    private final int text;

    ConnectError(@StringRes int text) {
        this.text = text;
    }

    @Override
    public int getText() {
        return text;
    }

    @Override
    public int getIconRes() {
        return 0;
    }
}
