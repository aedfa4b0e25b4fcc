package com.taldevo.webphone.utils;

import android.widget.TextView;

public class TextViewUtils {
    /**
     * A null view is ignored. Otherwise the visible text and the content description get the same
     * string.
     */
    public static void setTextAndDescription(TextView v, String text) {
        if (v == null) {
            return;
        }
        v.setText(text);
        // set the same text to both, not combine ("some text" + "\n" + text)
        v.setContentDescription(text);
    }
}
