/*
 * Decodes the header or payload segment of a dot-separated JWT into a JSONObject; any failure is
 * logged and yields null. AuthStateManager uses decodePayload to read sub and sid from the id
 * token.
 */
package com.taldevo.webphone.backend.auth;

import android.util.Base64;

import app.log.Logger2;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JwtDecoder {

    private static final String TAG = "l";

    /**
     * Returns null at once for the signature part. A null token, too few segments, bad Base64 or
     * non-JSON text all end in the catch blocks and return null; for example, a token with no dots
     * splits into index 0 only, so asking for the payload fails.
     */
    private static JSONObject decodePart(String jwtEncoded, JwtPart part) {

        String[] split = null;
        if (part == JwtPart.Sig)
            return null;

        try {
            split = jwtEncoded.split("\\.");
            return new JSONObject(decodeBase64Segment(split[part.getIndex()]));
        } catch (JSONException e) {
            Logger2.logErrorWithException(TAG, "failed to parse json", e);
        } catch (UnsupportedEncodingException e) {
            Logger2.logErrorWithException(TAG, "failed to decode", e);
        } catch (IllegalArgumentException e) {
            Logger2.logErrorWithException(TAG, "failed to decode", e);
        } catch (Exception e) {
            Logger2.logErrorWithException(TAG, "failed to decode", e);
        }

        return null;
    }

    public static JSONObject decodeHeader(String jwtEncoded) {
        return decodePart(jwtEncoded, JwtPart.Header);
    }

    public static JSONObject decodePayload(String jwtEncoded) {
        return decodePart(jwtEncoded, JwtPart.Payload);
    }

    private static String decodeBase64Segment(String segmentStr) throws UnsupportedEncodingException, IllegalArgumentException {
        // URL_SAFE decodes the - and _ alphabet that JWT segments use; the decoded bytes are read
        // as UTF-8.
        byte[] bytes = Base64.decode(segmentStr, Base64.URL_SAFE);
        return new String(bytes, "UTF-8");
    }

}
