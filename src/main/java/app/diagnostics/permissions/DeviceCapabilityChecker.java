/*
 * Contract for checking a device info request: isSupported answers with a boolean, while require
 * reports through DeviceException instead of a return value.
 */
package app.diagnostics.permissions;

import com.taldevo.diagnostics.device.DeviceException;
import com.taldevo.diagnostics.device.DeviceInfoRequest;

import org.jetbrains.annotations.NotNull;

public interface DeviceCapabilityChecker {
    boolean isSupported(@NotNull DeviceInfoRequest deviceInfoRequest);

    void require(@NotNull DeviceInfoRequest deviceInfoRequest) throws DeviceException;
}
