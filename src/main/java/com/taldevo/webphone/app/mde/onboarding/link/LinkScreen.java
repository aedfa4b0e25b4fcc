/*
 * Onboarding screen contract that receives LinkViewState callbacks and exposes its status as a
 * LinkEvent. It offers three separate flags for pairing started, done and linked, alongside a
 * loading flag and its Orientation2 UI model. It accepts a PageNavigation, and
 * addLifecycleObserver takes one Lifecycle.Event.
 */
package com.taldevo.webphone.app.mde.onboarding.link;

import androidx.lifecycle.Lifecycle;

import org.jetbrains.annotations.NotNull;
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation;
import com.taldevo.webphone.app.mde.ui.Orientation2;
import callbacks.Callback;

public interface LinkScreen extends Callback<LinkViewState> {
    boolean isLoading();

    @NotNull
    LinkEvent getLinkStatus();

    boolean isPairingStarted();

    boolean isDone();

    void navigate(@NotNull PageNavigation pageNavigation);

    boolean isLinked();

    @NotNull
    Orientation2 getUiModel();

    void addLifecycleObserver(@NotNull Lifecycle.Event event);
}
