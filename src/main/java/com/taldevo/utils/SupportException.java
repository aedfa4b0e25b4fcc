package com.taldevo.utils;

/**
 * A failure of an app operation (file cache, transfer) that the caller reports instead of crashing.
 */
public class SupportException extends Exception {
    public SupportException(String message) {
        super(message);
    }
}
