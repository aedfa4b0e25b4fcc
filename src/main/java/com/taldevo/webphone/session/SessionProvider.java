/*
 * Hands out the SessionManager singleton typed as SessionManagerApi, creating it on first use.
 */
package com.taldevo.webphone.session;

public class SessionProvider {
    public static SessionManagerApi getSession() {
        return SessionManager.getInstance();
    }
}
