package com.taldevo.webphone.services.hotspot;

import android.content.Context;
import android.os.RemoteException;

import app.log.Logger2;
import com.taldevo.plugin.HotspotStartCallback;
import com.taldevo.webphone.utils.elevation.ElevationHandle;
import com.taldevo.webphone.utils.elevation.ElevationManager;

/**
 * Controls the hotspot through an elevated plugin handle that is allocated once per instance.
 */
public class PrivilegedHotspotController implements HotspotController {
    private final static String TAG = "PrivilegedHotspotController";
    private final ElevationHandle plugin;
    private final Context context;
    public PrivilegedHotspotController(Context context) {
        this.context = context;

        ElevationManager manager = ElevationManager.getInstance(context);
        // The handle is kept until destroy() releases it; the other calls all go through it.
        this.plugin = manager.tryAllocate();
        Logger2.logDebug(TAG, "start plugin: " + plugin);
    }


    @Override
    public void registerCallback(HotspotCallback callback) {
        try {
            // Results arrive through the plugin callback, which can come after this method
            // returns.
            plugin.getPlugin().startHotspot(new HotspotStartCallback.HotspotStartCallbackStub() {
                @Override
                public void onSuccess(String ssid, String psk) {
                    callback.onCredentials(ssid, psk);
                }

                @Override
                public void onFailure() {
                    // The failure callback carries no detail, so an empty error string is
                    // reported.
                    callback.onResult("");
                }
            });
        } catch (RemoteException e) {
            // A binder failure is reported through the same error path as a start failure.
            callback.onResult(e.getMessage());
        }
    }

    @Override
    public void destroy() {
        // Releases the plugin handle. This controller must not be used after this call.
        plugin.destroy();
    }

    @Override
    public void stopHotspot() {
        try {
            this.plugin.getPlugin().stopHotspot();
        }catch(RemoteException e) {}
    }


}
