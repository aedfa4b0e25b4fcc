package com.taldevo.webphone.push.register.test;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushRegistrationChecker {
    @Nullable
    Object isRegistered(@NotNull Continuation<? super Boolean> continuation);
}
