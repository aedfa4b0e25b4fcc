/*
 * Declares an On/Off toggle with start, stop, restart, state clearing, a running query, a display
 * name and an optional Boolean state-change listener.
 */
package com.taldevo.webphone.services;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface ToggleController {
    enum ToggleState {
        On,
        Off;

        /**
         * Kotlin-style entries list built once from values() and returned by getEntries.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        @org.jetbrains.annotations.NotNull
        public static EnumEntries<com.taldevo.webphone.services.ToggleController.ToggleState> getEntries() {
            return entries;
        }
    }

    void clearState();

    void setOnStateChanged(@org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function1<? super Boolean, Unit> onChanged);

    boolean isRunning();

    @org.jetbrains.annotations.NotNull
    ToggleController.ToggleState getState();

    void restart();

    @org.jetbrains.annotations.NotNull
    String getDisplayName();

    void start();

    void stop();
}
