/* Stand-in for the app's copy of the platform MMS PDU classes (see PduParser): the header values the
 * app reads, by the MMS encapsulation's field numbers. */
package com.google.android.mms_scr.pdu;

import java.util.HashMap;
import java.util.Map;

public class PduHeaders {
    public static final int SUBJECT = com.google.android.mms.pdu_alt.PduHeaders.SUBJECT;
    public static final int TRANSACTION_ID = com.google.android.mms.pdu_alt.PduHeaders.TRANSACTION_ID;

    private final Map<Integer, Object> values = new HashMap<>();

    void setTextString(byte[] value, int field) {
        values.put(field, value);
    }

    void setEncodedStringValue(EncodedStringValue value, int field) {
        values.put(field, value);
    }

    /** Null when the PDU does not carry the field. */
    public byte[] getTextString(int field) {
        return (byte[]) values.get(field);
    }

    /** Null when the PDU does not carry the field. */
    public EncodedStringValue getEncodedStringValue(int field) {
        return (EncodedStringValue) values.get(field);
    }
}
