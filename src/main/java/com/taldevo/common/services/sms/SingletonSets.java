package com.taldevo.common.services.sms;

import java.util.Set;

public final class SingletonSets {

    /**
     * Returns an unmodifiable one-element set. A null item throws NullPointerException.
     */
    public static Set singleton(final Object item) {
        Set set = ImmutableSets.ofUnique(new Object[]{item});
        return set;
    }

}
