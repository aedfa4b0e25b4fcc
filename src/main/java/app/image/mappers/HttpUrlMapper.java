package app.image.mappers;

import coil.request.n_2;

import okhttp3.v_2;

import org.jetbrains.annotations.NotNull;

/**
 * Returns whatever toString gives for the data; options are not consulted.
 */
public final class HttpUrlMapper implements Mapper<v_2, String> {
    @Override
    @NotNull
    public String map(@NotNull v_2 data, @NotNull n_2 options) {
        return data.toString();
    }
}
