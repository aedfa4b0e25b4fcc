/*
 * Declares one lookup that takes a string key and an int and returns an int.
 */
package app.prefs;

import org.jetbrains.annotations.NotNull;

public interface PreferenceReader {
    int getInt(@NotNull String str, int i);
}
