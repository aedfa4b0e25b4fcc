/*
 * Declares a mirroring view control that can be hidden and that reports stops to a listener it is
 * given.
 */
package com.taldevo.webphone.services.mirroring.view;

import org.jetbrains.annotations.NotNull;

public interface MirroringViewControl {

    void setStopListener(@NotNull StopListener listener);

    void hide();

    interface StopListener {
        void onStop();
    }
}
