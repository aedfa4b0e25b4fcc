package com.taldevo.webphone.permissions.request;

import functions.BuilderFunction;
import callbacks.Callback;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * The caller supplies permanentDeny. block receives a Boolean, and dismissed takes no value.
 */
public interface PermissionRequester {
    void requestPermission(
            boolean permanentDeny,
            @NotNull BuilderFunction<? super Boolean, Unit> block,
            @NotNull Callback<Unit> dismissed
    );
    void cancel();
}
