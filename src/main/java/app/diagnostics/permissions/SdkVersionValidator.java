/*
 * A validator that compares the running platform's API level with a required minimum and throws
 * UnsupportedSdkException when the device is older.
 */
package app.diagnostics.permissions;

import android.os.Build;

import com.taldevo.diagnostics.device.DeviceException;
import com.taldevo.diagnostics.device.UnsupportedSdkException;

public final class SdkVersionValidator implements Validator {
    private final int sdkVersion;

    public SdkVersionValidator(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public void validate() throws DeviceException {
        int currentSdk = Build.VERSION.SDK_INT;
        // Equal levels pass. Example: a required 26 on a device at 24 throws with the message
        // "Supported on SDK>=26. Used on 24".
        if (currentSdk < this.sdkVersion) {
            StringBuilder sb = new StringBuilder();
            sb.append("Supported on SDK>=");
            sb.append(this.sdkVersion);
            sb.append(". Used on ");
            sb.append(currentSdk);
            throw new UnsupportedSdkException(sb.toString());
        }
    }
}
