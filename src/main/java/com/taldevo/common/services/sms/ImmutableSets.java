/*
 * Builds an unmodifiable set from an array, and rejects null or repeated elements instead of
 * silently collapsing them.
 */
package com.taldevo.common.services.sms;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ImmutableSets {

    public static Set ofUnique(final Object[] elements) {
        Set uniqueSet = new HashSet(elements.length);
        Object[] elements2 = elements;
        for (int count = elements.length, forEach = 0; forEach < count; ++forEach) {
            final Object e = elements2[forEach];
            // The first null element throws a NullPointerException.
            Objects.requireNonNull(e);
            // add returns false when an equal element is already present, so a repeat throws
            // instead of being dropped. Iteration order follows HashSet, not the array.
            if (!uniqueSet.add(e)) {
                throw new IllegalArgumentException("duplicate element: " + e);
            }
        }
        return Collections.unmodifiableSet(uniqueSet);
    }
}
