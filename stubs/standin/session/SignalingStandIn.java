/*
 * STAND-IN (tests only, not part of the app): the signaling server,
 * a socket.io server (netty-socketio) on 127.0.0.1 at an ephemeral port, engine path
 * /api/signal/socket.io. Each account gets the namespaces /initiator:<accountId> (the phone) and
 * /listener:<accountId> (the PC) through addAccount. Events:
 *   - joinSignalingRoom {sid, instanceId, stayInDiscoveryRoomAfterDiscovery}: the socket joins
 *     room <sid> of its account; the ack is [null, {state:0, socketId}] with the socket id of the
 *     other side when it is in the room (and the other side gets signalingRoomStateChanged
 *     {state:0, socketId:<joiner>}), else [null, {state:0}].
 *   - signal {socketId, messages[]}: relayed as signal {messages[]} to that socket; ack [null, "ok"].
 *   - a socket that leaves (disconnects) makes the other side of its room get
 *     signalingRoomStateChanged {state:1}.
 * Start: new SignalingStandIn().start(); signalingUrl() is what the app's URL setting takes
 * (UrlProvider.setSignalingUrl); close() stops it.
 */
package standin.session;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SignalingStandIn implements AutoCloseable {
    private static final String PATH = "/api/signal/";
    private static final String HOST = InetAddress.getLoopbackAddress().getHostAddress();

    /** One joined socket: its account, room and role namespace. */
    private static final class Member {
        final SocketIOClient client;
        final String account;
        final boolean initiator;
        volatile String room;

        Member(SocketIOClient client, String account, boolean initiator) {
            this.client = client;
            this.account = account;
            this.initiator = initiator;
        }
    }

    private final Map<String, Member> members = new ConcurrentHashMap<>();
    private SocketIOServer server;
    private int port;

    public SignalingStandIn start() throws IOException {
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname(HOST);
        config.setPort(port);
        config.setContext(PATH + "socket.io");
        // A new session id for every handshake, as a real server gives: netty-socketio would
        // otherwise take the id of the io cookie that a reconnecting client sends.
        config.setRandomSession(true);
        server = new SocketIOServer(config);
        server.start();
        return this;
    }

    /** What the app's signaling URL setting takes. */
    public String signalingUrl() {
        return "http://" + HOST + ":" + port + PATH;
    }

    /** Opens the phone's and the PC's namespaces of an account. */
    public synchronized void addAccount(String accountId) {
        addNamespace("/initiator:" + accountId, accountId, true);
        addNamespace("/listener:" + accountId, accountId, false);
    }

    private void addNamespace(String name, String account, boolean initiator) {
        if (server.getNamespace(name) != null) {
            return;
        }
        SocketIONamespace ns = server.addNamespace(name);
        ns.addConnectListener(client -> members.put(id(client), new Member(client, account, initiator)));
        ns.addDisconnectListener(client -> {
            Member gone = members.remove(id(client));
            if (gone != null && gone.room != null) {
                Member other = otherSide(gone);
                if (other != null) {
                    other.client.sendEvent("signalingRoomStateChanged", roomState(1, null));
                }
            }
        });
        ns.addEventListener("joinSignalingRoom", Map.class, (client, data, ack) -> {
            Member me = members.get(id(client));
            me.room = String.valueOf(data.get("sid"));
            Member other = otherSide(me);
            if (other != null) {
                other.client.sendEvent("signalingRoomStateChanged", roomState(0, id(client)));
            }
            ack.sendAckData(null, roomState(0, other == null ? null : id(other.client)));
        });
        ns.addEventListener("signal", Map.class, (client, data, ack) -> {
            Member to = members.get(String.valueOf(data.get("socketId")));
            if (to == null) {
                ack.sendAckData("no such socket", null);
                return;
            }
            Map<String, Object> relay = new HashMap<>();
            relay.put("messages", (List<?>) data.get("messages"));
            to.client.sendEvent("signal", relay);
            ack.sendAckData(null, "ok");
        });
    }

    private Member otherSide(Member me) {
        for (Member m : members.values()) {
            if (m != me && m.account.equals(me.account) && m.initiator != me.initiator && me.room.equals(m.room)) {
                return m;
            }
        }
        return null;
    }

    private static String id(SocketIOClient client) {
        return client.getSessionId().toString();
    }

    private static Map<String, Object> roomState(int state, String socketId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("state", state);
        if (socketId != null) {
            m.put("socketId", socketId);
        }
        return m;
    }

    @Override
    public void close() {
        if (server != null) {
            server.stop();
        }
    }
}
