/*
 * Feeds peer connections into the RPC server base class, holding those that arrive before listen()
 * and delivering them when listening starts.
 */
package com.taldevo.webphone.rpc;

import com.taldevo.proto.rpc.AbsRpcServer;

import java.util.ArrayList;
import java.util.List;

public class PeerRpcServer extends AbsRpcServer {

    boolean listening = false;
    /**
     * Connections added while not listening, including after stopListening, wait here until the
     * next listen().
     */
    List<PeerRpcConnection> pendingConnections = new ArrayList<>();

    public Runnable onListenCallback = PeerRpcServer::noOpListen;

    private static void noOpListen() {
    }

    private static void noOpConnect() {
    }

    private static void noOpAccept() {
    }

    @Override
    protected void listen() {
        listening = true;
        for (PeerRpcConnection connection: pendingConnections) {
            onConnectionArrived(connection, PeerRpcServer::noOpAccept);
        }
        pendingConnections.clear();
        // The listen callback runs only after the queued connections have been handed over.
        onListenCallback.run();
    }

    @Override
    protected void stopListening() {
        listening = false;
    }

    public void addConnection(PeerRpcConnection conn) {
        if (listening) {
            onConnectionArrived(conn, PeerRpcServer::noOpConnect);
        } else {
            pendingConnections.add(conn);
        }
    }
}
