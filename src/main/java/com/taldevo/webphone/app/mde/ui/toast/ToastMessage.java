/*
 * Supplies a toast's text and icon, both as int values.
 */
package com.taldevo.webphone.app.mde.ui.toast;

public interface ToastMessage {
    public int getText();

    public int getIconRes();
}
