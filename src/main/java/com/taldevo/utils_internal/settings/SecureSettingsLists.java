/*
 * Treats colon-separated secure setting values as sets. ColonSeparatedSet splits the string in its
 * constructor, turns each piece into an element through the subclass's parseElement and drops
 * nulls. toString joins the set back with ':' through formatElement. The static helpers return the
 * input string unchanged when nothing would change; otherwise they return a freshly joined string,
 * whose order follows HashSet iteration and so may differ from the input. UserSecureSetting reads
 * and writes one named secure setting for one user, and update chains the read, a caller function
 * and the write.
 */
package com.taldevo.utils_internal.settings;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.internal.util.ArrayUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.function.Function;

/**
 * Helpers for handling colon-separated secure settings lists.
 */
public class SecureSettingsLists {
    private SecureSettingsLists() {}

    public static final String SEPARATOR = ":";

    /**
     * parseElement runs from this superclass constructor, before subclass fields are initialized.
     * Implementations must not rely on instance fields.
     */
    public abstract static class ColonSeparatedSet<T> extends HashSet<T> {
        public ColonSeparatedSet(String settingValue) {
            super();

            // A null value is treated as an empty string, which TextUtils.split turns into an
            // empty array and therefore an empty set.
            final String[] elements = TextUtils.split(settingValue != null ? settingValue : "",
                    SEPARATOR);

            for (String element : elements) {
                final T parsed = parseElement(element);
                if (parsed != null) {
                    add(parsed);
                }
            }
        }

        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder();

            // The separator goes only between elements, so an empty set yields "" and a single
            // element yields no colon.
            final Iterator<T> it = iterator();
            if (it.hasNext()) {
                builder.append(formatElement(it.next()));
                while (it.hasNext()) {
                    builder.append(SEPARATOR);
                    builder.append(formatElement(it.next()));
                }
            }

            return builder.toString();
        }

        protected abstract T parseElement(String element);

        protected String formatElement(T element) {
            return String.valueOf(element);
        }

        public static class StringSet extends ColonSeparatedSet<String> {
            public StringSet(String settingValue) {
                super(settingValue);
            }

            @Override
            protected String parseElement(String element) {
                return element;
            }

            /**
             * Returns the very same settingValue, null included, when the item is already present,
             * so callers can compare references to detect no change.
             */
            public static String addItem(String settingValue, String item) {
                final StringSet items = new StringSet(settingValue);
                if (items.contains(item)) {
                    return settingValue;
                }
                items.add(item);
                return items.toString();
            }

            public static String addAllItems(String settingValue,
                                             Collection<String> items) {
                final StringSet colonSeparatedItems = new StringSet(settingValue);
                // addAll reports true only if the set grew. Otherwise the original string comes
                // back untouched.
                return colonSeparatedItems.addAll(items) ? colonSeparatedItems.toString() : settingValue;
            }

            /**
             * Searches the raw split array without building a set. Only an exact string match
             * counts.
             */
            public static boolean containsItem(String settingValue, String item) {
                return ArrayUtils.indexOf(TextUtils.split(settingValue != null ? settingValue : "",
                        SEPARATOR), item) != -1;
            }

            public static String removeItem(String settingValue, String item) {
                final StringSet items = new StringSet(settingValue);
                if (!items.contains(item)) {
                    return settingValue;
                }
                items.remove(item);
                return items.toString();
            }
        }
    }

    public static class ComponentNameSet extends ColonSeparatedSet<ComponentName> {
        public ComponentNameSet(String settingValue) {
            super(settingValue);
        }

        @Override
        protected ComponentName parseElement(String element) {
            // unflattenFromString returns null for text without '/', and the constructor then
            // drops that entry.
            return ComponentName.unflattenFromString(element);
        }

        @Override
        protected String formatElement(ComponentName element) {
            return element.flattenToString();
        }

        public static String addComponent(String settingValue, ComponentName componentName) {
            final ComponentNameSet components = new ComponentNameSet(settingValue);
            if (components.contains(componentName)) {
                return settingValue;
            }
            components.add(componentName);
            return components.toString();
        }

        public static boolean containsComponent(String settingValue, ComponentName componentName) {
            // Compares against the raw entries as exact strings. It therefore relies on entries
            // being stored in the same form that flattenToString produces.
            return StringSet.containsItem(settingValue, componentName.flattenToString());
        }

        public static String removeComponent(String settingValue,
                                             ComponentName componentName) {
            final ComponentNameSet components = new ComponentNameSet(settingValue);
            if (!components.contains(componentName)) {
                return settingValue;
            }
            components.remove(componentName);
            return components.toString();
        }
    }

    public static class UserSecureSetting {
        private final ContentResolver resolver;
        private final int userId;
        private final String name;

        /**
         * The argument order is name then userId, which differs from the field order.
         */
        public UserSecureSetting(ContentResolver resolver, String name, int userId) {
            this.resolver = resolver;
            this.userId = userId;
            this.name = name;
        }

        // Returns true on successful update
        public boolean update(Function<String, String> f) {
            // When the setting is unset, f receives null. Whatever f returns is written, and the
            // write's result is returned.
            return setValue(f.apply(getValue()));
        }

        public String getValue() {
            return Settings.Secure.getStringForUser(resolver, name, userId);
        }

        public boolean setValue(String v) {
            return Settings.Secure.putStringForUser(resolver, name, v, userId);
        }
    }
}
