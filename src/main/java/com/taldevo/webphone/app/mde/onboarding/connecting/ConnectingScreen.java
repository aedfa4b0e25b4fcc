/*
 * Onboarding screen contract exposing a loading flag and its Orientation2 UI model, and accepting
 * a PageNavigation through navigate; it takes no callbacks.
 */
package com.taldevo.webphone.app.mde.onboarding.connecting;

import org.jetbrains.annotations.NotNull;
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation;
import com.taldevo.webphone.app.mde.ui.Orientation2;

public interface ConnectingScreen {
    boolean isLoading();

    @NotNull
    Orientation2 getUiModel();

    void navigate(@NotNull PageNavigation pageNavigation);
}
