package com.taldevo.webphone.services;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubscriptionHandle {
    void register(@NotNull RenderEvent event);

    void setListener(@Nullable Function1<? super RenderEvent, Unit> onSubscribe);

    void unregister();
}
