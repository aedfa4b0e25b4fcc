/*
 * A Kotlin suspend contract as seen from Java: the pending answer for the given URIs comes through
 * the Continuation, or is returned directly if it completes without suspending.
 */
package com.taldevo.common.services.storage.files;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PendingUriChecker {
    @Nullable
    Object isPending(@NotNull List<? extends Uri> potentialFiles, @NotNull Continuation<? super Boolean> $completion);
}
