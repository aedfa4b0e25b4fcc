/*
 * Wraps one non-null item in an unmodifiable one-element set.
 */
package com.taldevo.common.services.sms;

import java.util.Set;

public final class SingletonSets {

    public static Set singleton(final Object item) {
        return ImmutableSets.ofUnique(new Object[]{item});
    }

}
