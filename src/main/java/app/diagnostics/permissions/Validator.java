/*
 * Single-check contract: validate returns normally when its condition holds, and otherwise throws
 * DeviceException.
 */
package app.diagnostics.permissions;

import com.taldevo.diagnostics.device.DeviceException;

public interface Validator {
    void validate() throws DeviceException;
}
