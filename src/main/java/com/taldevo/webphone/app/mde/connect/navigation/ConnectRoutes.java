/*
 * Keeps the three route names of the connect flow as string constants on a single shared instance.
 */
package com.taldevo.webphone.app.mde.connect.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ConnectRoutes {
    public static final int $stable = 0;

    @NotNull
    public static final String connectScanQr = "ConnectScanQr";

    @NotNull
    public static final String connectPinCode = "ConnectPinCode";

    @NotNull
    public static final String connectPage = "ConnectPage";

    @NotNull
    public static final ConnectRoutes INSTANCE = new ConnectRoutes();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private ConnectRoutes() {
    }
}
