/*
 * Supplies a message title, which may be null.
 */
package com.taldevo.webphone.services.sms.logic;

import org.jetbrains.annotations.Nullable;

public interface TitleProvider {
    @Nullable String getTitle();
}
