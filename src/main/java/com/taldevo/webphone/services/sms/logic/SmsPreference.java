/*
 * Reads and writes the mute flag that both message senders check before acting.
 */
package com.taldevo.webphone.services.sms.logic;

public interface SmsPreference {
    void setMuted(boolean isMuted);
    boolean isMuted();
}
