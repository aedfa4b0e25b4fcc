/*
 * Contract for supplying CPUInfo, which may fail with DeviceException.
 */
package app.cpu;

import com.taldevo.diagnostics.device.DeviceException;

import org.jetbrains.annotations.NotNull;

public interface ResourceProvider {
  @NotNull
  CPUInfo getResources() throws DeviceException;
}
