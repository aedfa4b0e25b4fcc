package cache;

import android.os.Parcelable;

/**
 * Keeps small Parcelable values (such as the user's screen-capture grant) by key for the process.
 */
public interface IntentCache {
    boolean contains(String key);

    Parcelable get(String key);

    void put(String key, Parcelable value);
}
