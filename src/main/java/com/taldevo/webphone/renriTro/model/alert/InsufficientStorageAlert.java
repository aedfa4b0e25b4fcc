/*
 * Stateless insufficient-storage alert returning constant message and title string resources; with
 * no fields, any two instances behave identically, so callers can create one whenever needed.
 */
package com.taldevo.webphone.renriTro.model.alert;

import androidx.annotation.StringRes;

import com.taldevo.webphone.R;

public class InsufficientStorageAlert implements Alert {


    @Override
    public AlertFactory.AlertType getType() {
        return AlertFactory.AlertType.INSUFFICIENT_STORAGE_ALERT;
    }

    @Override
    @StringRes
    public int getMessageResId() {
        return R.string.TRANSFER_VIEW_ALERT_INSUFFICIENT_SPACE_ANDROID;
    }

    @Override
    @StringRes
    public int getTitle() {
        return R.string.TRANSFER_VIEW_ALERT_INSUFFICIENT_SPACE_HEADER;
    }
}
