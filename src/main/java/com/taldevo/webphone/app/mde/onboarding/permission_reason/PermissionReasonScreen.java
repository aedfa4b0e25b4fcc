/*
 * Onboarding screen contract that receives PermissionReasonEvent callbacks, accepts a
 * PageNavigation, and exposes a loading flag, a rationale-shown flag and its Orientation2 UI
 * model.
 */
package com.taldevo.webphone.app.mde.onboarding.permission_reason;

import org.jetbrains.annotations.NotNull;
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation;
import com.taldevo.webphone.app.mde.ui.Orientation2;
import callbacks.Callback;

public interface PermissionReasonScreen extends Callback<PermissionReasonEvent> {
    boolean isLoading();

    void navigate(@NotNull PageNavigation pageNavigation);

    @NotNull
    Orientation2 getUiModel();

    boolean isRationaleShown();
}
