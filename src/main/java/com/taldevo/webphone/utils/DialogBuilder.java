/*
 * Abstraction over a dialog: show, hide, dismiss and isShowing, plus setters for title, message,
 * cancelability, positive, negative and neutral buttons, a dismiss listener and an icon. Every
 * setter returns a non-null DialogBuilder, so calls can be chained before show.
 */
package com.taldevo.webphone.utils;

import android.content.DialogInterface;

import org.jetbrains.annotations.NotNull;

public interface DialogBuilder {
    void show();
    void hide();
    boolean isShowing();
    void dismiss();

    /**
     * Action passed to the positive, negative and neutral button setters.
     */
    interface DialogButtonAction {
        abstract void perform();
    }

    @NotNull
    DialogBuilder setTitle(@NotNull String title);

    @NotNull
    DialogBuilder setTitle(int title);

    @NotNull
    DialogBuilder setMessage(@NotNull String message);

    @NotNull
    DialogBuilder setMessageResource(int value);

    @NotNull
    DialogBuilder setCancelable(boolean cancelable);

    @NotNull
    DialogBuilder setPositiveButton(int text, @NotNull DialogButtonAction action);

    @NotNull
    DialogBuilder setNegativeButton(int text, @NotNull  DialogButtonAction action);

    @NotNull
    DialogBuilder setNeutralButton(int text, @NotNull DialogButtonAction action);

    @NotNull
    DialogBuilder setOnDismissListener(@NotNull DialogInterface.OnDismissListener listener);

    @NotNull
    DialogBuilder setIcon(int value);
}
