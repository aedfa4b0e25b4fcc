/*
 * Stateless alert of type CAMERA_PERMISSION_NEVER_ASK returning constant string resources; its
 * title resource is the same one StoragePermissionAlert uses, and only the message differs.
 */
package com.taldevo.webphone.renriTro.model.alert;

import com.taldevo.webphone.R;

public class CameraPermissionAlert implements Alert {
    @Override
    public AlertFactory.AlertType getType() {
        return AlertFactory.AlertType.CAMERA_PERMISSION_NEVER_ASK;
    }

    @Override
    public int getMessageResId() {
        return R.string.TRANSFER_VIEW_ALERT_MISSING_PERMISSIONS_BODY_NORMAL;
    }

    @Override
    public int getTitle() {
        return R.string.OPEN_VIEW_ALERT_MISSING_PERMISSIONS_HEADER;
    }
}
