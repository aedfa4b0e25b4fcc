/*
 * Turns a JSON join-room reply into a result object: parse reads an optional listener SID, an
 * optional room id and a required ICE server array, and parseIceServers expands each array entry
 * into one or more WebRTC IceServer objects. Fields absent from the reply stay null.
 */
package com.taldevo.webrtc.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

import app.log.Logger2;

public class JoinRoomResponse {
    private static final String KEY_ID = "id";
    private static final String KEY_ICE_SERVERS = "iceServers";
    private static final String KEY_URLS = "urls";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_CREDENTIAL = "credential";
    private static final String KEY_LISTENER_SID = "listenerSid";
    private static final String TAG = "JoinRoomResponse";

    private String roomId;
    private List<PeerConnection.IceServer> iceServers;
    private String listenerSid;

    /**
     * Throws JSONException for malformed text or when the iceServers key is missing; if that key
     * holds a non-array value, the cast throws ClassCastException instead.
     */
    public static JoinRoomResponse parse(String data) throws JSONException {
        JoinRoomResponse response = new JoinRoomResponse();

        JSONObject json = new JSONObject(data);
        // listenerSid and id are optional; when absent, their getters return null.
        if (json.has(KEY_LISTENER_SID)) {
            response.setListenerSid(json.getString(KEY_LISTENER_SID));
        }

        if (json.has(KEY_ID)) {
            // ROOM ID
            response.setRoomId(json.getString(KEY_ID));
        }

        // Ice servers
        JSONArray ice = (JSONArray) json.get(KEY_ICE_SERVERS);
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        // Results from all entries are concatenated in array order; an empty array yields an empty
        // list, not null.
        for (int i = 0; i < ice.length(); i++) {
            JSONObject iceServerInfo = ice.getJSONObject(i);
            iceServers.addAll(parseIceServers(iceServerInfo));

        }
        response.setIceServers(iceServers);

        return response;
    }

    /**
     * Each URL becomes its own IceServer sharing the entry's username and credential, which
     * default to empty strings when missing; a missing urls key throws JSONException. Example: an
     * entry with urls ['a','b'] and username 'u' gives two servers, a and b, each with username u
     * and an empty credential.
     */
    private static List<PeerConnection.IceServer> parseIceServers(JSONObject iceServerInfo) throws JSONException {
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();

        if (iceServerInfo.get(KEY_URLS) instanceof JSONArray) {
            JSONArray urls = (JSONArray) iceServerInfo.get(KEY_URLS);
            for (int j = 0; j < urls.length(); j++) {
                PeerConnection.IceServer peerConnectionIceServer = new PeerConnection.IceServer(
                        urls.getString(j), // url
                        iceServerInfo.optString(KEY_USERNAME, ""), //username
                        iceServerInfo.optString(KEY_CREDENTIAL, "")); // credentials

                Logger2.logDebug(TAG, "found ice: " + peerConnectionIceServer.urls);
                iceServers.add(peerConnectionIceServer);
            }
        } else {
            // A non-array urls value is read as one URL string, giving a single server.
            PeerConnection.IceServer peerConnectionIceServer = new PeerConnection.IceServer(
                    iceServerInfo.getString(KEY_URLS), // url
                    iceServerInfo.optString(KEY_USERNAME, ""), //username
                    iceServerInfo.optString(KEY_CREDENTIAL, "")); // credentials

            Logger2.logDebug(TAG, "found ice: " + peerConnectionIceServer.urls);
            iceServers.add(peerConnectionIceServer);
        }

        return iceServers;
    }

    public List<PeerConnection.IceServer> getIceServers() {
        return iceServers;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getListenerSid() {
        return listenerSid;
    }

    public void setIceServers(List<PeerConnection.IceServer> iceServers) {
        this.iceServers = iceServers;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setListenerSid(String listenerSid) {
        this.listenerSid = listenerSid;
    }
}
