/*
 * Callback with no arguments or result, run for its side effect.
 */
package com.taldevo.webphone.utils;

public interface Action {
    void run();
}
