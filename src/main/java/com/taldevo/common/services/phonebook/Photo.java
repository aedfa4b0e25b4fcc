package com.taldevo.common.services.phonebook;

/** A contact photo's encoded bytes and their format. */
public class Photo {
    public enum ImageFormat {
        JPEG,
        PNG
    }

    public final byte[] bytes;
    public final ImageFormat format;

    public Photo(byte[] bytes, ImageFormat format) {
        this.bytes = bytes;
        this.format = format;
    }
}
