/*
 * Holds a room's state code and socket id; either may be null.
 */
package com.taldevo.webrtc.signaling

class RoomState(val state: Int?, val socketId: String?) {
    companion object {
        const val STATE_NOT_JOINED = 0
        const val STATE_JOINED = 1
    }
}
