/*
 * Stateless alert of type TRANSFER_TIMEOUT_ALERT returning constant string resources for the
 * timed-out message and header; with no fields, every instance behaves the same.
 */
package com.taldevo.webphone.renriTro.model.alert;

import com.taldevo.webphone.R;

public class TransferTimeoutAlert implements Alert {

    @Override
    public AlertFactory.AlertType getType() {
        return AlertFactory.AlertType.TRANSFER_TIMEOUT_ALERT;
    }

    @Override
    public int getMessageResId() {
        return R.string.TRANSFER_VIEW_ALERT_TRANSFER_TIMED_OUT_BODY;
    }

    @Override
    public int getTitle() {
        return R.string.TRANSFER_VIEW_ALERT_TRANSFER_TIMED_OUT_HEADER;
    }
}
