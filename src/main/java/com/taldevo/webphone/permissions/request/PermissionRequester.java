/*
 * Contract for requesting one permission, given a permanent-deny flag, a block that receives a
 * Boolean and a dismissal callback, plus cancelling it.
 */
package com.taldevo.webphone.permissions.request;

import kotlin.jvm.functions.Function1;
import callbacks.Callback;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public interface PermissionRequester {
    void requestPermission(
            boolean permanentDeny,
            @NotNull Function1<? super Boolean, Unit> block,
            @NotNull Callback<Unit> dismissed
    );
    void cancel();
}
