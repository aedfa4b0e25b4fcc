package com.taldevo.webphone.renriTro.model.alert;

/**
 * The screen's side of the feed alerts: an alert type is raised, or a raised one is taken down.
 */
public interface AlertHandler {
    void onAlertClicked(AlertFactory.AlertType alertType);

    void onAlertDismissed(AlertFactory.AlertType alertType);
}
