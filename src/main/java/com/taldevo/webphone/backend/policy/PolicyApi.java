package com.taldevo.webphone.backend.policy;

import policy.PolicyRequest;
import policy.PolicyResponse;

import app.annotations.l_2;
import app.annotations.m_2;

/**
 * Evaluates one policy request; the result is the bare PolicyResponse with no Result wrapper.
 */
public interface PolicyApi {
    @m_2
    Object evaluate(@l_2 PolicyRequest policyRequest, @l_2 kotlin.coroutines.d_2<? super PolicyResponse> continuation);
}
