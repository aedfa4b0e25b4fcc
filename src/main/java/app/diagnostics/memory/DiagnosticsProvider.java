/*
 * Contract for fetching a device's memory diagnostics; implementations return a non-null
 * MemoryInfo or throw DeviceException.
 */
package app.diagnostics.memory;

import com.taldevo.diagnostics.device.DeviceException;

import org.jetbrains.annotations.NotNull;

public interface DiagnosticsProvider {

  @NotNull
  MemoryInfo getDiagnostics() throws DeviceException;
}
