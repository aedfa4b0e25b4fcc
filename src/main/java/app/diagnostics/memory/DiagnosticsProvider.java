package app.diagnostics.memory;

import com.taldevo.diagnostics.device.DeviceException;

import app.annotations.l_2;

/**
 * Implementations either return MemoryInfo or signal failure by throwing DeviceException.
 */
public interface DiagnosticsProvider {

  @l_2
  MemoryInfo getDiagnostics() throws DeviceException;
}
