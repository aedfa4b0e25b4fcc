/*
 * Picks the body wrapper by message type: MESSAGE_TYPE_MMS gets MmsBody and every other value gets
 * PlainSmsBody.
 */
package com.taldevo.webphone.services.sms.logic;

import com.taldevo.webphone.services.sms.SmsPublishService;

public class MessageBodyFactory {

    public static BodyProvider create(int messageType, String content) {
        return (messageType == SmsPublishService.MESSAGE_TYPE_MMS)? new MmsBody(content) : new PlainSmsBody(content);
    }
}
