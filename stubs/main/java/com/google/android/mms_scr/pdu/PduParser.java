/* Stand-in for the app's own copy of the platform MMS PDU classes (com.google.android.mms_scr.pdu, not
 * served; android-all's and android-smsmms's copies keep the header accessors the app calls package-private):
 * only the members the SMS receiver path calls. Parsing is android-smsmms's (pdu_alt); the headers the app
 * reads are taken from the parsed PDU's public getters. */
package com.google.android.mms_scr.pdu;

import com.google.android.mms.pdu_alt.MultimediaMessagePdu;
import com.google.android.mms.pdu_alt.NotificationInd;

public class PduParser {
    private final byte[] pduDataStream;

    public PduParser(byte[] pduDataStream) {
        this.pduDataStream = pduDataStream;
    }

    /** Null when the bytes are no PDU the parser knows. */
    public GenericPdu parse() {
        com.google.android.mms.pdu_alt.GenericPdu pdu = new com.google.android.mms.pdu_alt.PduParser(pduDataStream).parse();
        if (pdu == null) {
            return null;
        }
        PduHeaders headers = new PduHeaders();
        if (pdu instanceof NotificationInd) {
            NotificationInd notification = (NotificationInd) pdu;
            headers.setTextString(notification.getTransactionId(), PduHeaders.TRANSACTION_ID);
            headers.setEncodedStringValue(EncodedStringValue.of(notification.getSubject()), PduHeaders.SUBJECT);
        } else if (pdu instanceof MultimediaMessagePdu) {
            headers.setEncodedStringValue(EncodedStringValue.of(((MultimediaMessagePdu) pdu).getSubject()), PduHeaders.SUBJECT);
        }
        return new GenericPdu(headers, EncodedStringValue.of(pdu.getFrom()));
    }
}
