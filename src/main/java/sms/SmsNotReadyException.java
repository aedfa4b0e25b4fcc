/*
 * Checked exception whose message is always the fixed constructor text.
 */
package sms;

public final class SmsNotReadyException extends Exception {
    public SmsNotReadyException() {
        super("Sms API is not ready.");
    }
}
