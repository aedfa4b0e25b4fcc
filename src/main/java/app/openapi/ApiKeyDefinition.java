package app.openapi;

import java.util.HashMap;
import java.util.Map;

public @interface ApiKeyDefinition {
    String key();
    String name();
    ParameterLocation in();
    String description() default "";

    enum ParameterLocation {
        HEADER, QUERY;

        private static Map<String, ParameterLocation> lookup = new HashMap<>();

        static {
            lookup.put("header", HEADER);
            lookup.put("query", QUERY);
        }

        public static ParameterLocation fromValue(String value) {
            // Matching ignores case; an unknown value returns null, and a null value throws
            // NullPointerException.
            return lookup.get(value.toLowerCase());
        }

        public String getValue() {
            // Reverse lookup through the map, giving "header" or "query".
            for (Map.Entry<String, ParameterLocation> entry : lookup.entrySet()) {
                if (entry.getValue() == this) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }
}
