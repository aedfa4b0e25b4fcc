/*
 * Pulls the text entries out of an array of parcelables holding message bundles. It keeps their
 * order and drops anything that is not a Bundle or carries no text.
 */
package com.taldevo.common.services.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RemoteInputHistoryParser {
    private static final String KEY_TEXT = "text";
    private static final String KEY_TIME = "time";
    private static final String KEY_SENDER_PERSON = "sender_person";
    private static final String KEY_SENDER = "sender";
    private static final String KEY_TYPE = "type";
    private static final String KEY_URI = "uri";
    private static final String KEY_EXTRAS = "extras";

    /**
     * Returns null when the text key is absent or maps to null, so the caller can skip that
     * bundle.
     */
    private static String getText(Bundle bundle) {
        CharSequence charSequence = null;
        if (bundle.containsKey(KEY_TEXT)) {
            charSequence = bundle.getCharSequence(KEY_TEXT);
        }
        String text = null;
        if (charSequence != null) {
            text = charSequence.toString();
        }
        return text;
    }
    private static final String KEY_REMOTE_INPUT_HISTORY = "remote_input_history";

    /**
     * A null array gives an empty list. For example, [Bundle{text="hi"}, Bundle{}, a non-Bundle]
     * gives ["hi"].
     */
    public static List<String> getRemoteInputHistory(Parcelable[] parcelables) {
        if (parcelables == null) {
            return new ArrayList<>();
        }
        // Sized for the best case, where every element yields text.
        List<String> history = new ArrayList<>(parcelables.length);
        for (Parcelable parcelable : parcelables) {
            if (parcelable instanceof Bundle) {
                Bundle rawMessage = (Bundle) parcelable;
                String text = getText(rawMessage);
                if (text != null) {
                    history.add(text);
                }
            }
        }
        return history;
    }
}
