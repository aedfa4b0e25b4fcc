/*
 * Its only method always returns false, so every caller sees the feature as disabled.
 */
package com.taldevo.webphone.app.mde.utils;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StubFeatureFlags {

    public static final int stable = 0;

    public final boolean isFeatureEnabled() {
        return false;
    }
}
