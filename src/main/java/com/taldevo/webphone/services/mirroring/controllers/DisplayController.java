package com.taldevo.webphone.services.mirroring.controllers;

public interface DisplayController {
    interface DisplayCallback {
        void onComplete();
    }

    void prepare();

    /**
     * Returns true when completion will be signalled later through the callback, false when it
     * already ran.
     */
    boolean configure(boolean suspended, boolean locked, DisplayCallback callback);

    void reset();

    void destroy();

    void toggleRotation();

    void restoreOrientation();

    void setRotation(int state);
}
