/*
 * Generic conversion from one data type to another, given Coil request options; a null result is
 * allowed.
 */
package app.image.mappers;

import coil.request.Options;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Mapper<T, V> {
    @Nullable
    V map(@NotNull T data, @NotNull Options options);
}
