package app.image.keys;

import coil.request.Options;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface for converting objects of [T] into keys.
 */
public interface Keyer<T> {

    /**
     * Return the key for [data].
     *
     * @return The key for [data], or null.
     */
    @Nullable
    String key(@NotNull T data, @NotNull Options options);
}
