package com.taldevo.webphone.backend;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A suspending call that takes one parameter.
 */
public interface SuspendCallWithParam<Param, Result> {

    /**
     * Same suspend shape as SuspendCall, with one argument ahead of the continuation.
     */
    Object await(Param param, @NotNull Continuation<? super Result> continuation);
}
