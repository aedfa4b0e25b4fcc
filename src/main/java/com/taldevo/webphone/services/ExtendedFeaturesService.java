/*
 * Serves extended-feature RPCs (rotation freeze and thaw, elastic UI, hotspot start and stop, and
 * an enabled query) by posting every call onto a Handler for the given Looper, so all work runs in
 * order on that thread. Rotation and elastic UI need an elevation handle allocated in the
 * constructor, and hotspot calls need a non-null HotspotController. A call whose feature is
 * missing fails through its RpcController without running done. stop releases the handle, the
 * hotspot controller and the ElasticUiManager.
 */
package com.taldevo.webphone.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcController;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.extendedfeatures.EnabledResponse;
import com.taldevo.proto.rpc.services.extendedfeatures.ExtendedFeatures;
import com.taldevo.proto.rpc.services.extendedfeatures.FreezeRotationRequest;
import com.taldevo.proto.rpc.services.extendedfeatures.SetElasticUiEnabledRequest;
import com.taldevo.proto.rpc.services.extendedfeatures.StartHotspotResponse;
import com.taldevo.webphone.services.hotspot.HotspotController;
import com.taldevo.webphone.services.mirroring.controllers.privileged.ElasticUiManager;
import com.taldevo.webphone.services.session.SessionController;
import com.taldevo.webphone.utils.elevation.ElevationHandle;
import com.taldevo.webphone.utils.elevation.ElevationManager;

import app.log.Logger2;

public class ExtendedFeaturesService
        extends ExtendedFeatures
    implements SessionController {

    private static final String TAG = "D";
    private static final String FEATURE_INACTIVE_MESSAGE = "failed, the feature isn't active.";
    private Handler handler;
    private HotspotController hotspotController;
    /**
     * Null when ElevationManager has no handle to allocate; every rotation and elastic UI call
     * checks this first.
     */
    private ElevationHandle plugin;
    /**
     * Created and started only together with a non-null plugin, so code past a plugin null check
     * may use it.
     */
    private ElasticUiManager mirroringController;


    public ExtendedFeaturesService(Context context, HotspotController hotspotController, AbsMirroring mirroring, Looper looper) {
        handler = new Handler(looper);
        plugin = ElevationManager.getInstance(context).tryAllocate();
        this.hotspotController = hotspotController;
        if (plugin != null) {
            mirroringController = new ElasticUiManager(plugin.getPlugin());
            mirroringController.start(mirroring);
        }
    }

    /**
     * Lets HotspotStartCallback log under the same tag.
     */
    static String getTag() {
        return TAG;
    }

    @Override
    public void addListener(SessionController.SessionStopListener listener) {
        // The listener is called at once on the caller's thread, before any work is posted.
        listener.onStopped();
    }

    @Override
    public void freezeRotation(
            RpcController controller,
            FreezeRotationRequest request,
            RpcCallback<Empty> done) {
        // Each RPC is only queued here; the reply comes later from the posted method on the
        // handler's thread.
        handler.post(() -> doFreezeRotation(controller, request, done));
    }

    @Override
    public void isEnabled(RpcController controller, Empty request, RpcCallback<EnabledResponse> done) {
        handler.post(() -> doIsEnabled(done));
    }

    @Override
    public void setElasticUiEnabled(RpcController controller, SetElasticUiEnabledRequest request, RpcCallback<Empty> done) {
        handler.post(() -> doSetElasticUiEnabled(controller, request, done));
    }

    @Override
    public void startHotspot(RpcController controller, Empty request, RpcCallback<StartHotspotResponse> done) {
        handler.post(() -> doStartHotspot(controller, done));
    }

    @Override
    public void stop() {
        handler.post(this::doStop);
    }

    @Override
    public void stopHotspot(
            RpcController controller,
            Empty request,
            RpcCallback<Empty> done) {
        handler.post(() -> doStopHotspot(controller, done));
    }

    @Override
    public void thawRotation(RpcController controller, Empty request, RpcCallback<Empty> done) {
        handler.post(() -> doThawRotation(controller, done));
    }

    private void doFreezeRotation(
            RpcController controller,
            FreezeRotationRequest request,
            RpcCallback<Empty> done) {
        if (plugin == null) {
            // Failure is reported through the controller, and done is not run.
            controller.setFailed(FEATURE_INACTIVE_MESSAGE);
            return;
        }

        Logger2.logDebug(TAG, "freezeRotation: rotation=" + request.getRotationValue());
        try {
            plugin.getPlugin().freezeRotation(request.getRotationValue());
        } catch (RemoteException e) {
            // a failing remote call is ignored
        }
        // done runs whether or not the remote call threw.
        done.run(Empty.getDefaultInstance());
    }

    private void doIsEnabled(RpcCallback<EnabledResponse> done) {
        Logger2.logDebug(TAG, "isEnabled, interface: " + plugin + " hotspot controller: " + hotspotController);
        // True if either the elevation handle or the hotspot controller exists, even when only one
        // of the features can work.
        boolean isEnabled = plugin != null || hotspotController != null;
        EnabledResponse enabledResponse = EnabledResponse.newBuilder()
                .setEnabled(isEnabled)
                .build();
        done.run(enabledResponse);
    }

    private void doSetElasticUiEnabled(RpcController controller, SetElasticUiEnabledRequest request, RpcCallback<Empty> done) {
        if (plugin == null) {
            controller.setFailed(FEATURE_INACTIVE_MESSAGE);
            return;
        }
        mirroringController.setElasticUiEnabled(request.getEnabled());
        done.run(Empty.getDefaultInstance());
    }

    private void doStartHotspot(RpcController controller, RpcCallback<StartHotspotResponse> done) {
        if (hotspotController == null) {
            controller.setFailed(FEATURE_INACTIVE_MESSAGE);
            return;
        }

        Logger2.logDebug(TAG, "starting hotspot");
        // done is not run here; HotspotStartCallback answers once the controller reports
        // credentials or a failure.
        hotspotController.registerCallback(new HotspotStartCallback(this, done));
    }

    private void doStop() {
        // Each resource is released only if it was created, in the order handle, hotspot
        // controller, then ElasticUiManager.
        if (plugin != null) {
            plugin.destroy();
        }
        if (hotspotController != null) {
            hotspotController.destroy();
        }
        if (mirroringController != null) {
            mirroringController.stop();
        }
    }

    private void doStopHotspot(RpcController controller, RpcCallback<Empty> done) {
        if (hotspotController == null) {
            controller.setFailed(FEATURE_INACTIVE_MESSAGE);
            return;
        }

        hotspotController.stopHotspot();
        done.run(Empty.getDefaultInstance());
    }

    private void doThawRotation(RpcController controller, RpcCallback<Empty> done) {
        if (plugin == null) {
            controller.setFailed(FEATURE_INACTIVE_MESSAGE);
            return;
        }

        try {
            plugin.getPlugin().thawRotation();
        } catch (RemoteException e) {
            // a failing remote call is ignored
        }
        done.run(Empty.getDefaultInstance());
    }
}
