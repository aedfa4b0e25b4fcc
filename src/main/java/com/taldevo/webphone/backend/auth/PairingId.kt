/*
 * Resolves a pairing id that may be a base64-encoded JSON token. If the id decodes and parses, the
 * token's subject is used. Otherwise the raw string is kept, or "none" when the id is null.
 */
package com.taldevo.webphone.backend.auth

import com.taldevo.webphone.utils.Base64String
import app.log.Logger2

class PairingId(pairingId: String?) {
    private val _pairingId: String = decodePairingId(pairingId)
    val pairingId: String
        get() = _pairingId

    private fun decodePairingId(pairingId: String?): String {
        var pairingId = pairingId
        pairingId = pairingId ?: NO_ROOM_ID

        val decodedRoomId: Token? = try {
            Token.parse(Base64String(pairingId).decoded)
        } catch (e: IllegalArgumentException) {
            Logger2.logDebug(PAIRING_ID_TAG, "roomId not base64")
            null
        }

        // Token.parse returns null rather than throwing on unparsable JSON, so base64 that is not
        // a token also falls back to the raw id.
        return decodedRoomId?.subject ?: pairingId
    }

    companion object {
        const val PAIRING_ID_TAG = "PairingId"
        const val NO_ROOM_ID = "none"
    }
}
