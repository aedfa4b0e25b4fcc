/*
 * Screen contract that receives ConnectTroubleshootEvent callbacks and exposes a loading flag and
 * its Orientation2 UI model.
 */
package com.taldevo.webphone.app.mde.connect.troubleshoot;

import org.jetbrains.annotations.NotNull;
import com.taldevo.webphone.app.mde.ui.Orientation2;
import callbacks.Callback;

public interface TroubleshootScreen extends Callback<ConnectTroubleshootEvent> {
    boolean isLoading();

    @NotNull
    Orientation2 getUiModel();
}
