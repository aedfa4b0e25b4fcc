/*
 * Turns an OkHttp HttpUrl into its string form and ignores the Coil request options.
 */
package app.image.mappers;

import coil.request.Options;

import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

public final class HttpUrlMapper implements Mapper<HttpUrl, String> {
    @Override
    @NotNull
    public String map(@NotNull HttpUrl data, @NotNull Options options) {
        return data.toString();
    }
}
