package com.taldevo.webphone.services.mirroring.view;

import annotations.NonNullParam;

public interface MirroringViewControl {

    /**
     * The listener must not be null; it is told through onStop.
     */
    void setStopListener(@NonNullParam StopListener listener);

    void hide();

    interface StopListener {
        void onStop();
    }
}
