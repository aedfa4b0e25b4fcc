/*
 * Onboarding screen contract that receives BatteryAction callbacks, exposes a loading flag and its
 * Orientation2 UI model, and accepts a PageNavigation through navigate.
 */
package com.taldevo.webphone.app.mde.onboarding.battery;

import org.jetbrains.annotations.NotNull;
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation;
import com.taldevo.webphone.app.mde.ui.Orientation2;
import callbacks.Callback;

public interface BatteryScreen extends Callback<BatteryAction> {
    boolean isLoading();

    @NotNull
    Orientation2 getUiModel();

    void navigate(@NotNull PageNavigation pageNavigation);
}
