/*
 * Java view of a Kotlin suspend function: the return value is either the Boolean result or the
 * coroutine suspension marker.
 */
package com.taldevo.webphone.services.sms.logic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public interface MmsSender {
    @Nullable Object sendMms(@NotNull String address, @NotNull String body, @NotNull String transactionId, @Nullable byte[] icon, @NotNull Continuation<? super Boolean> continuation);
}
