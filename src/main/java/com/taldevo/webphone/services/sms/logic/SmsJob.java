/*
 * A unit of work run by a single execute call that returns nothing.
 */
package com.taldevo.webphone.services.sms.logic;

public interface SmsJob {
    void execute();
}
