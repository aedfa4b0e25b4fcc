package com.taldevo.webphone.session;

import app.annotations.NotNull;
import app.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface AsyncOperation<Params, Result> {
    @Nullable
    Object execute(Params params, @NotNull Continuation<? super Result> continuation);
}
