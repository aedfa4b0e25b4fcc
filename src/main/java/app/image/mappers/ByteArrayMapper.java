package app.image.mappers;

import coil.request.n_2;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps the array without copying, so later writes to it show through the buffer.
 */
public final class ByteArrayMapper implements Mapper<byte[], ByteBuffer> {
    @Override
    @NotNull
    public ByteBuffer map(@NotNull byte[] data, @NotNull n_2 options) {
        return ByteBuffer.wrap(data);
    }
}
