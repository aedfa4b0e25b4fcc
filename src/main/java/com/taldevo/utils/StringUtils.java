package com.taldevo.utils;

/**
 * Null-safe string helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * True for null and "".
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * "" for null, otherwise the value itself.
     */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
