package sms;

import app.annotations.m_2;

/**
 * Extends Throwable directly, so catch (Exception e) blocks do not catch it.
 */
public final class SmsError extends Throwable {
    @m_2
    private final String message;


    public SmsError(@m_2 String message) {
        this.message = message;
    }

    @Override
    @m_2
    public String getMessage() {
        return message;
    }
}
