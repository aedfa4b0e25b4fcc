/*
 * Failed-transfer alert whose message depends on an error key given at construction, while its
 * type and title stay constant.
 */
package com.taldevo.webphone.renriTro.model.alert;

import com.taldevo.webphone.R;

import errors.ErrorMessages;

public class FailTransferAlert implements Alert {

    private final int messageResId;

    public FailTransferAlert(ErrorMessages.StringKey errorStatus) {
        // Resolved once here, so every later getMessageResId call returns this stored id without
        // consulting ErrorMessages again.
        this.messageResId = ErrorMessages.getMessage(errorStatus);
    }

    @Override
    public AlertFactory.AlertType getType() {
        return AlertFactory.AlertType.FAIL_TRANSFER_ALERT;
    }

    @Override
    public int getMessageResId() {
        return messageResId;
    }

    @Override
    public int getTitle() {
        return R.string.TRANSFER_VIEW_ALERT_FAILED_TRANSFER;
    }
}
