package com.taldevo.utils;

/**
 * Small null-safe string helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Joins the items with the separator; null items are skipped.
     */
    public static String join(String[] items, String separator) {
        return join(java.util.Arrays.asList(items), separator, true);
    }

    /**
     * Joins the items with the separator. Null items are always skipped; empty ones are kept
     * only when keepEmpty is true.
     */
    public static String join(Iterable<String> items, String separator, boolean keepEmpty) {
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item == null || (!keepEmpty && item.isEmpty())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
