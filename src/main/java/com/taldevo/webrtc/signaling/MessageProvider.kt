/*
 * Serializes outgoing signaling payloads to JSON strings with Gson, building each from Kotlin maps
 * whose insertion order fixes the key order. The clientId field is shared state. Once set, it adds
 * an "id" key to the renegotiate and transceiver requests. While it is null, that key is left out.
 */
package com.taldevo.webrtc.signaling

import com.google.gson.Gson
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

class MessageProvider {
    private val gson = Gson()
    var clientId: String? = null

    fun toAnswerMessage(sdp: SessionDescription): String {
        val desc = sdp.description
        return gson.toJson(mapOf("sdp" to desc, "type" to "answer")).toString()
    }

    fun buildJoinRoomMessage(
        sid: String,
        instanceId: String,
        stayInDiscoveryRoomAfterDiscovery: Boolean
    ): String {
        return gson.toJson(
            mapOf(
                "sid" to sid,
                "instanceId" to instanceId,
                "stayInDiscoveryRoomAfterDiscovery" to stayInDiscoveryRoomAfterDiscovery
            )
        ).toString()
    }

    /**
     * Nests the candidate under "candidate" with sdpMLineIndex and sdpMid keys, which is the shape
     * read by the fallback branch of SignalEventParser.parseMessage.
     */
    fun toIceCandidateJson(candidate: IceCandidate): String {
        return gson.toJson(
            mapOf(
                "candidate" to mapOf(
                    "sdpMLineIndex" to candidate.sdpMLineIndex,
                    "sdpMid" to candidate.sdpMid,
                    "candidate" to candidate.sdp
                )
            )
        ).toString()
    }

    /**
     * Uses label and id keys, the same names SignalEventParser.parseCandidate expects; an empty
     * array yields an empty candidates list.
     */
    fun toRemoveCandidatesJson(candidates: Array<IceCandidate>): String {
        val candidateObjects = candidates.map { candidate ->
            mapOf(
                "label" to candidate.sdpMLineIndex,
                "id" to candidate.sdpMid,
                "candidate" to candidate.sdp
            )
        }

        return gson.toJson(
            mapOf("type" to "remove-candidates", "candidates" to candidateObjects)
        ).toString()
    }

    fun toOfferMessage(sdp: SessionDescription): String {
        val desc: String = sdp.description
        return gson.toJson(mapOf("sdp" to desc, "type" to "offer")).toString()
    }

    fun buildRenegotiateMessage(): String {
        // For example, clientId "c1" gives {"renegotiate":true,"id":"c1"}; with clientId null only
        // the renegotiate key is sent.
        val map = mutableMapOf<String, Any>("renegotiate" to true)
        if (clientId != null) {
            map["id"] = clientId!!
        }
        return gson.toJson(map).toString()
    }

    fun buildSignalMessagesRequest(socketId: String, messages: List<String>): String {
        return gson.toJson(
            mapOf(
                "messages" to messages,
                "socketId" to socketId
            )
        ).toString()
    }

    fun buildTransceiverRequest(): String {
        // Always requests a video transceiver; the id is added under the same rule as in
        // buildRenegotiateMessage.
        val map = mutableMapOf<String, Any>("transceiverRequest" to mapOf("kind" to "video"))
        if (clientId != null) {
            map["id"] = clientId!!
        }
        return gson.toJson(map).toString()
    }
}
