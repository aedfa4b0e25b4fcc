package com.taldevo.webphone.utils.file.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Represents something that can deliver the file selection result
 */
public interface FileResultSource<T> {
    /**
     * Passes the block that receives the result.
     */
    void observeResult(@NotNull Function1<? super T, Unit> ready);
}
