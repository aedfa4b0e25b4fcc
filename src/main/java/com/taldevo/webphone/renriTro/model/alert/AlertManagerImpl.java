/*
 * Lazily created process-wide instance holding at most one AlertListener; notifyAlert forwards the
 * alert type to the current listener and does nothing when none is set.
 */
package com.taldevo.webphone.renriTro.model.alert;

public class AlertManagerImpl implements AlertManager {
    private static AlertManagerImpl INSTANCE;
    private AlertListener listener;

    private AlertManagerImpl() {
    }

    public static AlertManagerImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (AlertManagerImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AlertManagerImpl();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void clearListener() {
        this.listener = null;
    }

    @Override
    public void setListener(AlertListener listener) {
        // Replaces any earlier listener, so only the latest one receives alerts.
        this.listener = listener;
    }

    @Override
    public void notifyAlert(AlertFactory.AlertType alertType) {
        // Reading the field once means the null check and the call use the same reference, even if
        // clearListener runs in between.
        AlertListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onAlertChanged(alertType);
        }
    }
}
