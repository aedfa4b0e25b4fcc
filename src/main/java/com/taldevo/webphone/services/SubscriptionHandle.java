/*
 * Declares registration of a RenderEvent, an optional Kotlin listener that takes a RenderEvent,
 * and unregistration.
 */
package com.taldevo.webphone.services;

import kotlin.Unit;

public interface SubscriptionHandle {
    void register(@org.jetbrains.annotations.NotNull RenderEvent event);

    void setListener(@org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function1<? super RenderEvent, Unit> onSubscribe);

    void unregister();
}
