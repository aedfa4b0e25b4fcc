package com.taldevo.utils;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import app.functions.BuilderFunction;

/**
 * Push-style source: each subscribed callback receives values of T.
 */
public interface Observable<T> {
    void subscribe(@NotNull BuilderFunction<? super T, Unit> callback);
}
