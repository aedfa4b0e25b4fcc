/*
 * Maps a byte array to a ByteBuffer that wraps it, so the buffer shares the array; the Coil
 * options are ignored.
 */
package app.image.mappers;

import coil.request.Options;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class ByteArrayMapper implements Mapper<byte[], ByteBuffer> {
    @Override
    @NotNull
    public ByteBuffer map(@NotNull byte[] data, @NotNull Options options) {
        return ByteBuffer.wrap(data);
    }
}
