package com.taldevo.extended_screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The phone side of the extended display: the PC's video stream rendered into a sink of type T.
 */
public interface VideoSource2<T> {

    interface SinkCallback<T> {
        void onReady();

        void onSinkSet(T sink);
    }

    void setSink(SinkCallback<T> sink);

    void setStateListener(Function1<? super StreamAction, Unit> onCommand);

    void setIsDisplayActive(boolean isActive);

    void start();

    StreamState getState();

    int getFps();

    void pause();

    void setSize(FrameSize size);

    FrameSize clampSize(FrameSize offer);

    void stop();
}
