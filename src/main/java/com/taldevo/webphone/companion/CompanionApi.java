package com.taldevo.webphone.companion;

import java.util.List;

import app.annotations.l_2;
import app.annotations.m_2;

/**
 * Yields the device list as plain strings.
 */
public interface CompanionApi {
    @m_2
    Object getDevices(@l_2 kotlin.coroutines.d_2<? super List<String>> continuation);
}
