package com.taldevo.webphone.session;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface AsyncOperation<Params, Result> {
    @Nullable
    Object execute(Params params, @NotNull Continuation<? super Result> continuation);
}
