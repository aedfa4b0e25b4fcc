package com.taldevo.webphone.services;

import kotlin.Unit;

public interface SubscriptionHandle {
    void register(@q6.l_2 RenderEvent event);

    void setListener(@q6.m_2 Q4.l_2<? super RenderEvent, Unit> onSubscribe);

    void unregister();
}
