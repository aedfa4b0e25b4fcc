/*
 * Stateless alert of type NETWORK_ALERT returning constant string resources for its message and
 * title; with no fields, every instance behaves the same.
 */
package com.taldevo.webphone.renriTro.model.alert;

import androidx.annotation.StringRes;

import com.taldevo.webphone.R;

public class NetworkAlert implements Alert {

    @Override
    public AlertFactory.AlertType getType() {
        return AlertFactory.AlertType.NETWORK_ALERT;
    }

    @Override
    @StringRes
    public int getMessageResId() {
        return R.string.TRANSFER_VIEW_ALLERT_NETWORK_BODY;
    }

    @Override
    @StringRes
    public int getTitle() {
        return R.string.TRANSFER_VIEW_ALLERT_NETWORK_BODY;
    }
}
