package com.taldevo.webphone.app.mde.feed.logic.timer;

/**
 * Single-method callback, onTick, taking no arguments and returning nothing.
 */
public interface TimerListener {
    void onTick();
}
