/*
 * Exposes the device's default SMS subscription ID through one shared instance by calling
 * SmsManager's static getDefaultSmsSubscriptionId.
 */
package app.telephony;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class SmsSubscription {
    public static final int UNSTABLE = 0;
    public static final int STABLE = 1;
    @NotNull
    public static final SmsSubscription INSTANCE = new SmsSubscription();

    private SmsSubscription() {
    }

    public final int defaultSubscriptionId() {
        return android.telephony.SmsManager.getDefaultSmsSubscriptionId();
    }
}
