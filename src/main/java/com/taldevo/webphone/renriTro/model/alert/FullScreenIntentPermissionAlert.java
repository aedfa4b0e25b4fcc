/*
 * Final, stateless alert for the full-screen-intent permission case, returning constant message
 * and title resources. The StabilityInferred annotation and the STABILITY constant mark the class
 * for Compose stability handling; none of the alert methods read them.
 */
package com.taldevo.webphone.renriTro.model.alert;

import androidx.compose.runtime.internal.StabilityInferred;

import com.taldevo.webphone.R;

@StabilityInferred(parameters = 1)
public final class FullScreenIntentPermissionAlert implements Alert {

    public static final int STABILITY = 0;

    @org.jetbrains.annotations.NotNull
    @Override
    public AlertFactory.AlertType getType() {
        return AlertFactory.AlertType.FULL_SCREEN_INTENT_PERMISSION_NEVER_ASK;
    }

    @Override
    public int getMessageResId() {
        return R.string.TRANSFER_VIEW_ALERT_MISSING_PERMISSIONS_BODY_FULL_SCREEN;
    }

    @Override
    public int getTitle() {
        return R.string.TRANSFER_VIEW_ALERT_MISSING_PERMISSIONS_HEADER_FULL_SCREEN;
    }
}
