package deviceinfo;

import com.taldevo.diagnostics.device.DeviceException;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations either return a DeviceInfo or signal failure with DeviceException.
 */
public interface DeviceInfoProvider
{
    @NotNull DeviceInfo getInfo() throws DeviceException;
}
