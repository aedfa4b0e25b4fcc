/*
 * Declares one suspend call that sends a PolicyRequest and resumes with a PolicyResponse itself,
 * not a Result.
 */
package com.taldevo.webphone.backend.policy;

import policy.PolicyRequest;
import policy.PolicyResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PolicyApi {
    Object policyEnforcer(@NotNull PolicyRequest policyRequest, @NotNull kotlin.coroutines.Continuation<? super PolicyResponse> continuation);
}
