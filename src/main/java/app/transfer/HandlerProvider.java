/*
 * Holds one process-wide TransferTaskExecutor wrapping a Handler on the application's main looper.
 * It is created when the class initializes and shared through INSTANCE.getHandler().
 */
package app.transfer;

import android.os.Handler;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import com.taldevo.webphone.WebPhoneApplication;

@StabilityInferred(parameters = 0)
public final class HandlerProvider {
    @NotNull
    public static final HandlerProvider INSTANCE = new HandlerProvider();
    public static final int STABILITY_BITS = 8;

    /**
     * Built during class initialization from the application context obtained through
     * WebPhoneApplication. Every caller therefore gets this same executor, and work posted through
     * it runs on the main looper.
     */
    @NotNull
    private static final TransferTaskExecutor handler =
            new TransferTaskExecutor(new Handler(WebPhoneApplication.Companion.getInstance().getApplicationContext().getMainLooper()));

    private HandlerProvider() {
    }

    @NotNull
    public final TransferTaskExecutor getHandler() {
        return handler;
    }
}
