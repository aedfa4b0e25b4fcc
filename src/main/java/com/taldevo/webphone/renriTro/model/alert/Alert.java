/*
 * Describes an alert by its type and by string-resource ids for its title and message.
 */
package com.taldevo.webphone.renriTro.model.alert;

import androidx.annotation.StringRes;

public interface Alert {

    AlertFactory.AlertType getType();

    @StringRes
    int getMessageResId();

    @StringRes
    int getTitle();
}
