/*
 * Lets callers stop a session and register listeners for its stop.
 */
package com.taldevo.webphone.services.session;

public interface SessionController {
    interface SessionStopListener {
        void onStopped();
    }

    void addListener(SessionStopListener listener);

    void stop();
}
