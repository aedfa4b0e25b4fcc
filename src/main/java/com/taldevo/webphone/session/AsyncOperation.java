/*
 * Java form of a Kotlin suspend function that takes Params and delivers Result through the given
 * Continuation.
 */
package com.taldevo.webphone.session;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface AsyncOperation<Params, Result> {
    Object execute(Params params, @NotNull Continuation<? super Result> continuation);
}
