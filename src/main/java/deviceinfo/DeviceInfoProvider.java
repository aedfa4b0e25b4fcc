package deviceinfo;

import com.taldevo.diagnostics.device.DeviceException;

import app.annotations.l_2;

/**
 * Implementations either return an ArpEntry or signal failure with DeviceException.
 */
public interface DeviceInfoProvider
{
    @l_2 ArpEntry getInfo() throws DeviceException;
}
