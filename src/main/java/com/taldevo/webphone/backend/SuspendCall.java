/*
 * Lets Java implement a Kotlin suspending call whose result of type T goes through a Continuation.
 */
package com.taldevo.webphone.backend;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendCall<T> {
    Object await(@NotNull Continuation<? super T> continuation);
}
