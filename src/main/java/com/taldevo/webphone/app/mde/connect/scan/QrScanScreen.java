package com.taldevo.webphone.app.mde.connect.scan;

import org.jetbrains.annotations.NotNull;
import com.taldevo.webphone.app.mde.ui.Orientation;

/**
 * QR scan screen state; unlike the pin screen it takes no event callback.
 */
public interface QrScanScreen {
    boolean isScanning();

    @NotNull
    Orientation getUiModel();
}
