/*
 * Validates and decodes callback argument arrays from the signaling server into RoomState values,
 * message lists or an acknowledgement check. Each public method logs the raw array first. It then
 * throws a generic Exception when the shape is wrong. Join responses and room-state-changed events
 * share parseRoomState.
 */
package com.taldevo.webrtc.model

import app.log.Logger2
import com.taldevo.webrtc.signaling.RoomState
import org.json.JSONObject
import java.util.Arrays

class SignalingResponseParser {

    private fun parseRoomState(json: JSONObject): RoomState {
        // opt returns null for a missing key, and the safe casts turn a value of any other type
        // into null, so both RoomState fields may be null.
        val state = json.opt("state") as? Int
        val socketId = json.opt("socketId") as? String
        return RoomState(state, socketId)
    }

    fun parseJoinRoomResponse(response: Array<out Any?>?): RoomState {
        Logger2.logDebug(TAG, "parseJoinSignalingRoomResponse: ${Arrays.toString(response)}")
        // Exactly two elements are required; the object at index 1 is read and index 0 is never
        // inspected.
        if (response == null || response.size != 2) {
            throw Exception("init room wrong param count")
        }

        val payload = response[1]
        if (payload !is JSONObject) {
            throw Exception("unable to parse response")
        }

        return parseRoomState(payload)
    }

    fun parseSignalMessages(response: Array<out Any?>?): List<String> {
        Logger2.logDebug(TAG, "parseSignalEvent: ${Arrays.toString(response)}")
        // Only the first argument is used; a null array, an empty array or a non-object first
        // element throws.
        val payload = response?.firstOrNull() as? JSONObject
            ?: throw Exception("unexpected args for signal event")

        val messagesArr = payload.getJSONArray("messages")
        val messages = ArrayList<String>()
        for (i in 0 until messagesArr.length()) {
            messages.add(messagesArr.getString(i))
        }
        return messages
    }

    fun validateSignalResponse(response: Array<out Any?>?): Unit {
        Logger2.logDebug(TAG, "parseSignalResponse: ${Arrays.toString(response)}")

        if (response == null || response.size != 2) {
            throw Exception("signal wrong param count")
        }

        val payload = response[1]
        // Succeeds only when index 1 is the exact string "ok".
        if (payload !is String || payload != "ok") {
            throw Exception("unexpected signal callback: $payload")
        }
    }

    fun parseRoomStateChangedEvent(response: Array<out Any?>?): RoomState {
        Logger2.logDebug(TAG, "parseSignalingRoomStateChangedEvent: ${Arrays.toString(response)}")
        val payload = response?.firstOrNull() as? JSONObject
            ?: throw Exception("unexpected args for room state changed event")

        return parseRoomState(payload)
    }

    companion object {
        const val TAG = "SignalingResponse"
    }
}
