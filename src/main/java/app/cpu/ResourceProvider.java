package app.cpu;

import com.taldevo.diagnostics.device.DeviceException;

import app.annotations.l_2;

/**
 * Reading can fail with the checked DeviceException, which callers must catch or rethrow.
 */
public interface ResourceProvider {
  @l_2
  CpuInfo getResources() throws DeviceException;
}
