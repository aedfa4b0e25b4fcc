/*
 * Declares one Kotlin suspend function, as seen from Java, whose Boolean result reports
 * availability.
 */
package com.taldevo.webphone.push.register.test;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushRegistrationChecker {
    Object checkAvailable(@NotNull Continuation<? super Boolean> continuation);
}
