/*
 * Callback that OverlayPermission gives its OverlayAccessChecker. Both outcomes hide the launcher
 * and clear overlayShown, so the next request starts a fresh check.
 */
package com.taldevo.webphone.permissions;

import com.taldevo.overlay.OverlayAccessChecker;

class OverlayCallback implements OverlayAccessChecker.AccessCallback {
    final OverlayPermission overlayPermission;

    OverlayCallback(final OverlayPermission overlayPermission) {
        this.overlayPermission = overlayPermission;
    }

    @Override
    public void onTimeout() {
        OverlayPermission.getLauncher(overlayPermission).hide();
        overlayPermission.overlayShown = false;
    }

    /**
     * Only a grant calls the listener stored by observe.
     */
    @Override
    public void onGranted() {
        overlayPermission.overlayShown = false;
        OverlayPermission.getLauncher(overlayPermission).hide();
        OverlayPermission.getChangeListener(overlayPermission).call();
    }
}
