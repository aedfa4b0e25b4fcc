package deviceinfo;

import com.taldevo.diagnostics.device.DeviceException;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations either return an ArpEntry or signal failure with DeviceException.
 */
public interface DeviceInfoProvider
{
    @NotNull ArpEntry getInfo() throws DeviceException;
}
