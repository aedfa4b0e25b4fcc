package com.taldevo.webphone.services.calls;

/**
 * Holds no members; final so it is never subclassed.
 */
public final class CallUtils {
}
