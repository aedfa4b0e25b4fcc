/*
 * Declares one suspend call that takes no input and resumes with a list of strings.
 */
package com.taldevo.webphone.companion;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CompanionApi {
    @Nullable
    Object provide(@NotNull kotlin.coroutines.Continuation<? super List<String>> continuation);
}
