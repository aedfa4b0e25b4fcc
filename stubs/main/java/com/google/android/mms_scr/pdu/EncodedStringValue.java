/* Stand-in for the app's copy of the platform MMS PDU classes (see PduParser): a header text with its
 * character set. */
package com.google.android.mms_scr.pdu;

public class EncodedStringValue {
    private final com.google.android.mms.pdu_alt.EncodedStringValue value;

    private EncodedStringValue(com.google.android.mms.pdu_alt.EncodedStringValue value) {
        this.value = value;
    }

    static EncodedStringValue of(com.google.android.mms.pdu_alt.EncodedStringValue value) {
        return value == null ? null : new EncodedStringValue(value);
    }

    /** The text decoded with its character set. */
    public String getString() {
        return value.getString();
    }
}
