/*
 * Turns one signaling message string into a SignalEvent. parseSignalEvent is the entry point and
 * delegates to parseMessage, which dispatches on the "type" field. parseMessage builds a session
 * description, a renegotiation flag, a single candidate or a list of removed candidates.
 * Candidates in the label/id form go through parseCandidate, and nested sdpMid/sdpMLineIndex
 * candidates go through parseSdpMidCandidate. JSON errors become null, while the other exceptions
 * thrown here propagate to the caller.
 */
package com.taldevo.webrtc.signaling

import app.log.Logger2
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

class SignalEventParser {

    private fun parseMessage(message: String): SignalEvent? {
        Logger2.logDebug(TAG, message)
        val obj = JSONObject(message) // can throw JSONException

        val typeStr = obj.optString(KEY_TYPE)
        // optString gives an empty string when "type" is missing, so untyped messages fall through
        // to the else branch.
        return when (typeStr) {
            TYPE_RENEGOTIATE -> {
                SignalEvent.Renegotiate(obj.getBoolean(KEY_RENEGOTIATE))
            }
            TYPE_REMOVE_CANDIDATES -> {
                Logger2.logDebug(TAG, "received remove-candidates")
                SignalEvent.OnIceCandidateRemoved(parseCandidateList(obj))
            }
            TYPE_ANSWER -> {
                Logger2.logDebug(TAG, "received answer")
                // The type string "answer" is passed to fromCanonicalForm, which maps it to the
                // matching SessionDescription type; the offer branch does the same with "offer".
                val description =
                    SessionDescription(
                        SessionDescription.Type.fromCanonicalForm(typeStr),
                        obj.getString(KEY_SDP)
                    )
                SignalEvent.OnDescription(description)
            }
            TYPE_OFFER -> {
                Logger2.logDebug(TAG, "received offer")
                val description =
                    SessionDescription(
                        SessionDescription.Type.fromCanonicalForm(typeStr),
                        obj.getString(KEY_SDP)
                    )
                SignalEvent.OnDescription(description)
            }
            // The type value "candidate" reuses the key constant; such messages carry id, label
            // and candidate at the top level.
            KEY_CANDIDATE -> {
                Logger2.logDebug(TAG, "received candidate")
                SignalEvent.OnIceCandidate(parseCandidate(obj))
            }
            else -> {
                // Untyped messages are accepted only when they hold a candidate field. For
                // example, {"candidate":{"sdpMid":"0","sdpMLineIndex":0,"candidate":"c"}} gives a
                // non-empty optString, and its nested object is then parsed; this is the shape
                // MessageProvider.toIceCandidateJson produces.
                val candidateStr = obj.optString(KEY_CANDIDATE)
                if (candidateStr.isEmpty()) {
                    Logger2.logDebug(TAG, "Unexpected Signal message: $message")
                    throw Exception("")
                }

                Logger2.logDebug(TAG, "received special candidate")

                // If "candidate" is a plain string rather than an object, optJSONObject returns
                // null and a plain Exception is thrown.
                val candidateObj = obj.optJSONObject(KEY_CANDIDATE)
                    ?: throw Exception("Unexpected special candidate format: $message")

                SignalEvent.OnIceCandidate(parseSdpMidCandidate(candidateObj))
            }
        }
    }

    private fun parseCandidateList(obj: JSONObject): MutableList<IceCandidate> {
        val candidates = mutableListOf<IceCandidate>()

        // getJSONArray and getJSONObject throw JSONException if candidates is absent or an element
        // is not an object, and parseSignalEvent turns that into null.
        val arr = obj.getJSONArray(KEY_CANDIDATES)
        for (i in 0 until arr.length()) {
            val candidateObj = arr.getJSONObject(i)
            candidates.add(parseCandidate(candidateObj))
        }

        return candidates
    }

    private fun parseSdpMidCandidate(obj: JSONObject): IceCandidate {
        return IceCandidate(
            obj.getString("sdpMid"),
            obj.getInt("sdpMLineIndex"),
            obj.getString(KEY_CANDIDATE)
        )
    }

    /**
     * label is read as the m-line index; these key names match what
     * MessageProvider.toRemoveCandidatesJson writes.
     */
    private fun parseCandidate(obj: JSONObject): IceCandidate {
        // ID in candidate class known as the MID
        return IceCandidate(
            obj.getString("id"),
            obj.getInt("label"),
            obj.getString(KEY_CANDIDATE)
        )
    }

    /**
     * Only JSONException is caught and mapped to null. The plain Exceptions thrown for
     * unrecognized messages or a malformed special candidate reach the caller.
     */
    fun parseSignalEvent(message: String): SignalEvent? {
        return try {
            this.parseMessage(message)
        } catch (e: JSONException) {
            Logger2.logDebug(TAG, "Signal message JSON parsing error: $e")
            null
        }
    }

    companion object {
        const val TAG = "SignalEventParser"

        const val KEY_TYPE = "type"
        const val KEY_CANDIDATES = "candidates"
        const val KEY_SDP = "sdp"
        const val KEY_RENEGOTIATE = "renegotiate"

        const val KEY_CANDIDATE = "candidate"

        const val TYPE_REMOVE_CANDIDATES = "remove-candidates"
        const val TYPE_ANSWER = "answer"
        const val TYPE_OFFER = "offer"
        const val TYPE_RENEGOTIATE = "renegotiate"
    }
}
