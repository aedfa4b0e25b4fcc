/*
 * Onboarding screen contract that receives FinishDestination callbacks, accepts a PageNavigation,
 * and exposes loading and completion flags plus its Orientation2 UI model. addLifecycleObserver
 * takes a single Lifecycle.Event rather than an observer object.
 */
package com.taldevo.webphone.app.mde.onboarding.finish;

import androidx.lifecycle.Lifecycle;

import org.jetbrains.annotations.NotNull;
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation;
import com.taldevo.webphone.app.mde.ui.Orientation2;
import callbacks.Callback;

public interface FinishScreen extends Callback<FinishDestination> {
    boolean isLoading();

    void navigate(@NotNull PageNavigation pageNavigation);

    boolean isComplete();

    @NotNull
    Orientation2 getUiModel();

    void addLifecycleObserver(@NotNull Lifecycle.Event event);
}
