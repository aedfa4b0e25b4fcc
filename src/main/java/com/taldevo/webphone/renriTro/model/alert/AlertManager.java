/*
 * Contract for routing alert types to a single listener: register or clear it with the setters,
 * then deliver each alert through notifyAlert.
 */
package com.taldevo.webphone.renriTro.model.alert;

@SuppressWarnings("unused")
public interface AlertManager {
    interface AlertListener {
        void onAlertChanged(final AlertFactory.AlertType alertType);
    }

    void setListener(AlertListener listener);

    void clearListener();

    void notifyAlert(AlertFactory.AlertType alertTypeType);
}
