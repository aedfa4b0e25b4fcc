package app.image.keys;

import coil.request.Options;

import app.annotations.l_2;
import app.annotations.m_2;

/**
 * Interface for converting objects of [T] into keys.
 */
public interface Keyer<T> {

    /**
     * Return the key for [data].
     *
     * @return The key for [data], or null.
     */
    @m_2
    String key(@l_2 T data, @l_2 Options options);
}
