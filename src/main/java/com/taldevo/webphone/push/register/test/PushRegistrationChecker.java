package com.taldevo.webphone.push.register.test;

import kotlin.coroutines.Continuation;

import app.annotations.l_2;
import app.annotations.m_2;

public interface PushRegistrationChecker {
    @m_2
    Object isRegistered(@l_2 Continuation<? super Boolean> continuation);
}
