/*
 * Starts a connection, reporting through a callback, and stops it.
 */
package com.taldevo.webphone.network;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import callbacks.Callback;

public interface ConnectionController {

    void start(@NotNull Callback<Unit> callback);

    void stop();
}
