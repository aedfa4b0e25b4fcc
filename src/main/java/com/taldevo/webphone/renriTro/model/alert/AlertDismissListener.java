/*
 * Callback with a single parameterless method, used to signal that an alert was dismissed.
 */
package com.taldevo.webphone.renriTro.model.alert;

public interface AlertDismissListener {
    void onDismiss();
}
