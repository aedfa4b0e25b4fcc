/*
 * Screen contract for PIN entry that receives PinConnectEvent callbacks and exposes a loading flag
 * and its Orientation2 UI model.
 */
package com.taldevo.webphone.app.mde.connect.pin;

import org.jetbrains.annotations.NotNull;
import com.taldevo.webphone.app.mde.ui.Orientation2;
import callbacks.Callback;

public interface PinCodeScreen extends Callback<PinConnectEvent> {
    boolean isLoading();

    @NotNull
    Orientation2 getUiModel();
}
