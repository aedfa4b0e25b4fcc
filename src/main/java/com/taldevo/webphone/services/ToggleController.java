package com.taldevo.webphone.services;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface ToggleController {
    enum ToggleState {
        On,
        Off;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        @q6.l_2
        public static EnumEntries<com.taldevo.webphone.services.ToggleController.ToggleState> getEntries() {
            return entries;
        }
    }

    void clearState();

    void setOnStateChanged(@q6.m_2 Q4.l_2<? super Boolean, Unit> onChanged);

    boolean isRunning();

    @q6.l_2
    ToggleController.ToggleState getState();

    void restart();

    @q6.l_2
    String getDisplayName();

    void start();

    void stop();
}
