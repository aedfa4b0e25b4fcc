/*
 * Contract that takes OptInState values through Callback and also reports an enabled flag,
 * supplies an Orientation2 value and accepts a PageNavigation target to move to.
 */
package com.taldevo.webphone.app.mde.onboarding.stats_optin;

import org.jetbrains.annotations.NotNull;

import callbacks.Callback;

import com.taldevo.webphone.app.mde.navigation.page.PageNavigation;
import com.taldevo.webphone.app.mde.ui.Orientation2;

public interface StatsOptinPresenter extends Callback<OptInState> {
    boolean isEnabled();
    @NotNull Orientation2 getTheme();
    void navigateTo(@NotNull PageNavigation destination);
}
