package app.factories;

import android.content.Context;
import android.os.Build;

import app.log.Logger2;
import app.util.ReflectionUtils;

import com.taldevo.webphone.utils.DeviceVersionChecks;
import com.taldevo.webphone.services.hotspot.HotspotController;
import com.taldevo.webphone.services.hotspot.PrivilegedHotspotController;
import com.taldevo.webphone.utils.elevation.ElevationManager;

public class HotspotControllerFactory {

    private static final String TAG = "HotspotControllerFactory";

    private HotspotControllerFactory() {
    }

    /**
     * Returns null when no controller fits the device, so callers must check the result.
     */
    public static HotspotController createHotspotController(final Context context) {
        // An elevated connection takes precedence over the manufacturer-specific controller.
        if (ElevationManager.getInstance(context).isConnected()) {
            return new PrivilegedHotspotController(context);
        }
        if (Build.MANUFACTURER.toLowerCase().equals("samsung") && DeviceVersionChecks.isKnoxHotspotSupported()) {
            try {
                // Loaded by name, so the class is only resolved on Samsung devices that report
                // Knox hotspot support.
                Class<?> knoxHotpsotControllerClass = Class.forName("com.taldevo.webphone.services.hotspot.KnoxHotspotController");

                return (HotspotController) ReflectionUtils.createInstance(
                                                           knoxHotpsotControllerClass,
                                                           new Class[]{Context.class},
                                                           context);
            } catch (ClassNotFoundException ex) {
                Logger2.logWarn(TAG, "attempted to located Knox hotspot controller class without success.");
                // A missing class yields no controller instead of an exception.
                return null;
            }
        }
        return null;
    }
}
