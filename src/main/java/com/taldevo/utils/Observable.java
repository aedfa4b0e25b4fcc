package com.taldevo.utils;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;

/**
 * Push-style source: each subscribed callback receives values of T.
 */
public interface Observable<T> {
    void launch(@NotNull Function1<? super T, Unit> callback);
}
