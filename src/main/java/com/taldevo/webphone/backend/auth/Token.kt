package com.taldevo.webphone.backend.auth

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * This class structures the information parsed
 * from a base64 room ID token.
 *
 * The state of this object is filled from the properties
 * of a JSON string passed to [parse].
 * The JSON string is expected to contain sub (Subject),
 * sid (Session ID), aud (Audience), scope, iss (Issuer),
 * iat (Issued At), and exp (Expires At), which are used
 * to populate the subject, sessionId, audience,
 * scopes, issuer, issuedAt, and expiresAt
 * properties, respectively.
 *
 * If additional token properties need to be exposed, add them
 * as properties with @SerializedName annotations and getters that
 * access them.
 */
class Token {
    /**
     * Setters are private, so the fields are filled only by Gson reflection in parse. Keys absent
     * from the JSON keep these defaults.
     */
    @SerializedName("sub")
    var subject: String = ""
        private set

    @SerializedName("sid")
    var sessionId: String = ""
        private set

    @SerializedName("aud")
    var audience: String = ""
        private set

    /**
     * The JSON "scope" must be an array. A plain string fails parsing, and parse then returns
     * null.
     */
    @SerializedName("scope")
    var scopes: Array<String> = emptyArray()
        private set

    @SerializedName("iss")
    var issuer: String = ""
        private set

    /**
     * A numeric JSON value is kept as its decimal text.
     */
    @SerializedName("iat")
    var issuedAt: String = ""
        private set

    @SerializedName("exp")
    var expiresAt: String = ""
        private set

    /**
     * Uses the same SerializedName keys, so the output can be read back by parse.
     */
    fun toJson(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    companion object {
        @JvmStatic
        fun parse(tokenString: String): Token? {
            var token: Token? = null
            //if the parsing fails, then tokenString
            //doesn't have good data and the token will default to Null.
            try {
                val gson = Gson()
                token = gson.fromJson(
                    tokenString,
                    Token::class.java
                )
            } catch (e: Exception) {
                // Unparsable input leaves the token null.
            }
            return token
        }
    }
}
