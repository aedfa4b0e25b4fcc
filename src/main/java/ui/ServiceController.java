/*
 * Commands for session connection, room joining, notification monitoring, cookies and the connect
 * notification, implemented by DefaultServiceController.
 */
package ui;

public interface ServiceController {
    void setCookies(String cookies);

    void connect();

    void joinRoom(String peerConnectionId, String startingReason);

    void startMonitoring(String receiver);

    void showConnectNotification();
}
