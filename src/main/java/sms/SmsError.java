/*
 * Throwable whose getMessage returns exactly the string given to the constructor, including null.
 */
package sms;

import org.jetbrains.annotations.Nullable;

public final class SmsError extends Throwable {
    @Nullable
    private final String message;


    public SmsError(@Nullable String message) {
        this.message = message;
    }

    @Override
    @Nullable
    public String getMessage() {
        return message;
    }
}
