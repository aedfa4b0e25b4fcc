/*
 * Declares a source of network usage info for a start and end time. The nested static helper is
 * the default-argument path: it fills in an end time when the caller omits one and refuses super
 * calls.
 */
package app.diagnostics.network;

import android.os.RemoteException;

import com.taldevo.diagnostics.device.DeviceException;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public interface NetworkUsageProvider {
    @NotNull
    NetworkUsageInfo getNetworkUsageInfo(long startTime, long endTime) throws RemoteException, DeviceException;

    final class DefaultImpls {
        // Bit 1 of the mask marks the end time as omitted; it then defaults to one day from now.
        public static NetworkUsageInfo getNetworkUsageInfo$default(NetworkUsageProvider provider, long startTime,
                long endTime, int mask, Object superCall) throws RemoteException, DeviceException {
            // Any non-null superCall fails here with UnsupportedOperationException, before the
            // provider is ever reached.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNetworkUsageInfo");
            }
            // Example: mask 2 with endTime 0 asks for startTime up to now plus 86,400,000 ms; mask
            // 0 passes endTime through unchanged.
            return provider.getNetworkUsageInfo(startTime,
                    (mask & 2) != 0 ? System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1L) : endTime);
        }
    }
}
