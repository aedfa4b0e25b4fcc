/*
 * Keeps the mute flag in the shared CacheManager instance under one fixed key.
 */
package com.taldevo.webphone.services.sms.logic;

import com.taldevo.common.services.cache.CacheManager;
import com.taldevo.common.services.utils.ParcelableBoolean;

public class SmsPreferenceStore implements SmsPreference {
    private static final String SMS_MUTE_KEY = "sms_mute";

    private CacheManager cache = CacheManager.getInstance();

    @Override
    public void setMuted(boolean isMuted) {
        cache.put(SMS_MUTE_KEY, new ParcelableBoolean(isMuted));
    }

    @Override
    public boolean isMuted() {
        ParcelableBoolean mute = (ParcelableBoolean) cache.get(SMS_MUTE_KEY);
        // An absent entry reads as not muted, and the cast expects only ParcelableBoolean values
        // under this key.
        return mute == null ? false : mute.getValue();
    }
}
