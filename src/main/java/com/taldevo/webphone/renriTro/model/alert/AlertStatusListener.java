package com.taldevo.webphone.renriTro.model.alert;

import errors.ErrorMessages;

@SuppressWarnings("unused")
public interface AlertStatusListener {
    void onErrorShown(@q6.l_2 ErrorMessages.StringKey errorMessage);

    void onErrorDismissed(@q6.l_2 ErrorMessages.StringKey errorMessage);
}
