/*
 * Supplies message body text; the interface allows null.
 */
package com.taldevo.webphone.services.sms.logic;

import org.jetbrains.annotations.Nullable;

public interface BodyProvider {
    @Nullable String getBody();
}
