package com.taldevo.webphone.services.sms.logic;

import app.annotations.Nullable;

/**
 * May return null, although both shown implementations return an empty string.
 */
public interface BodyProvider {
    @Nullable String getBody();
}
