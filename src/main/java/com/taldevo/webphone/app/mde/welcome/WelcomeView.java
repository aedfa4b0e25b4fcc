/*
 * Contract for the welcome screen's view. It receives WelcomeEvent callbacks, answers boolean
 * state queries, takes navigation targets and lifecycle events from its owner, and reports its UI
 * state as an Orientation2.
 */
package com.taldevo.webphone.app.mde.welcome;

import androidx.lifecycle.Lifecycle;

import com.taldevo.webphone.app.mde.navigation.page.PageNavigation;
import com.taldevo.webphone.app.mde.ui.Orientation2;

import org.jetbrains.annotations.NotNull;

public interface WelcomeView extends callbacks.Callback<WelcomeEvent> {

    void setVisible(boolean visible);

    boolean isVisible();

    boolean isLoading();

    boolean isPermissionGranted();

    boolean isRequested();

    void setOnboardingCompleted(boolean completed);

    @NotNull
    Orientation2 getUiState();

    void navigateTo(@NotNull PageNavigation navigation);

    void onLifecycleEvent(@NotNull Lifecycle.Event state);
}
