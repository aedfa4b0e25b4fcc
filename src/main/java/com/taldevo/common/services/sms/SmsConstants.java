/*
 * Declares an empty class whose only member is a public constructor.
 */
package com.taldevo.common.services.sms;

public final class SmsConstants {

    public SmsConstants() {
    }
}
