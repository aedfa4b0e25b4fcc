/*
 * Contract for a pairing controller: whether pairing runs, navigation to a target through a
 * PairView, disposal, and its PairingMode.
 */
package com.taldevo.webphone.app.mde.connect.pair;

import org.jetbrains.annotations.NotNull;
import com.taldevo.webphone.pairing.PairingMode;

public interface PairController {
    boolean isPairing();

    void navigateTo(@NotNull String target, @NotNull PairView view);

    void dispose();

    @NotNull
    PairingMode getType();
}
