/*
 * Paired callbacks for an error being shown and being dismissed, each given a non-null
 * ErrorMessages string key.
 */
package com.taldevo.webphone.renriTro.model.alert;

import errors.ErrorMessages;

@SuppressWarnings("unused")
public interface AlertStatusListener {
    void onErrorShown(@org.jetbrains.annotations.NotNull ErrorMessages.StringKey errorMessage);

    void onErrorDismissed(@org.jetbrains.annotations.NotNull ErrorMessages.StringKey errorMessage);
}
