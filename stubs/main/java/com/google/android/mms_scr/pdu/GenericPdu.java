/* Stand-in for the app's copy of the platform MMS PDU classes (see PduParser): a parsed PDU's headers
 * and sender. */
package com.google.android.mms_scr.pdu;

public class GenericPdu {
    private final PduHeaders pduHeaders;
    private final EncodedStringValue from;

    GenericPdu(PduHeaders pduHeaders, EncodedStringValue from) {
        this.pduHeaders = pduHeaders;
        this.from = from;
    }

    public PduHeaders getPduHeaders() {
        return pduHeaders;
    }

    /** Null when the PDU names no sender. */
    public EncodedStringValue getFrom() {
        return from;
    }
}
