/*
 * Notifications for tethering start, stop and failure, the failure carrying an integer code.
 */
package com.taldevo.webphone.services.tethering;

public interface TetheringCallback {

    void onStarted();

    void onStopped();

    void onError(int errorCode);

}
