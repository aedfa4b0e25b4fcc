/*
 * Contract for a push registration backend with a name and a registered flag. register and
 * fetchToken are Kotlin suspend functions seen from Java: each takes a Continuation and returns
 * either its result or the suspension marker.
 */
package com.taldevo.webphone.push.register.service;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushRegistrationService {

  boolean isRegistered();

  Object register(@NotNull Continuation<? super Unit> $completion);

  Object fetchToken(@NotNull Continuation<? super String> $completion);

  @NotNull
  String getName();

}
