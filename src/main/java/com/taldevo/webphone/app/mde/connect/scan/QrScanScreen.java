/*
 * Read-only screen contract exposing whether scanning is active and its Orientation2 UI model.
 */
package com.taldevo.webphone.app.mde.connect.scan;

import org.jetbrains.annotations.NotNull;
import com.taldevo.webphone.app.mde.ui.Orientation2;

public interface QrScanScreen {
    boolean isScanning();

    @NotNull
    Orientation2 getUiModel();
}
