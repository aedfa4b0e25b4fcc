/*
 * Serves permission RPCs on top of PermissionManager, posting every request onto a Handler for the
 * given Looper, so manager calls and the single event subscriber are handled on that thread.
 * Manager results arrive through callbacks and are turned into protobuf messages by mapping names
 * through the generated enums' valueOf. addListener registers a change listener with the manager,
 * and its changes go to the subscriber set by registerEventOnPermissionStateChanged. stop clears
 * the subscriber and removes the listener.
 */
package com.taldevo.webphone.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcController;
import com.taldevo.common.services.permissions.PermissionManager;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.permissions.AskPermissionRequest;
import com.taldevo.proto.rpc.services.permissions.Feature;
import com.taldevo.proto.rpc.services.permissions.GrantedState;
import com.taldevo.proto.rpc.services.permissions.Permission;
import com.taldevo.proto.rpc.services.permissions.PermissionChangedEvent;
import com.taldevo.proto.rpc.services.permissions.PermissionId;
import com.taldevo.proto.rpc.services.permissions.Permissions;
import com.taldevo.proto.rpc.services.permissions.Priority;
import com.taldevo.proto.rpc.services.permissions.RefreshPermissionRequest;
import com.taldevo.proto.rpc.services.permissions.RequiredPermissionsResponse;
import com.taldevo.webphone.services.session.SessionController;

import java.util.HashMap;
import java.util.List;

import app.log.Logger2;

public class PermissionsService extends Permissions implements SessionController {
    private static final String TAG = "PermissionsImpl";

    private final Context context;
    private final PermissionManager permissionManager;
    private RpcCallback<PermissionChangedEvent> permissionChangedCallback;
    /**
     * Kept as one instance so doStop removes exactly the listener that doStart added.
     */
    private PermissionManager.PermissionListener permissionListener = (feature, permissionState, callback) ->
            PermissionsService.this.onPermissionChanged(feature, permissionState, callback);
    private Handler handler;

    public PermissionsService(Context context, PermissionManager permissionManager, Looper looper) {
        this.context = context;
        this.handler = new Handler(looper);
        this.permissionManager = permissionManager;
    }

    /**
     * Builds one Pair per feature key and one Permission per state. Feature.valueOf and
     * PermissionId.valueOf are Java enum lookups, so a name the protobuf enums lack throws
     * IllegalArgumentException.
     */
    private static RequiredPermissionsResponse buildRequiredPermissions(
            HashMap<String, List<PermissionManager.PermissionState>> permissions2) {
        RequiredPermissionsResponse.Builder builder = RequiredPermissionsResponse.newBuilder();
        for (String feature : permissions2.keySet()) {
            RequiredPermissionsResponse.Pair.Builder pairBuilder = RequiredPermissionsResponse.Pair.newBuilder();
            pairBuilder.setFeature(Feature.valueOf(feature));
            for (PermissionManager.PermissionState permission : permissions2.get(feature)) {
                pairBuilder.addPermissions(Permission.newBuilder()
                        .setPriority(toPriority(permission.priority))
                        .setId(PermissionId.valueOf(permission.id))
                        .setGranted(toGrantedState(permission.state))
                        .setRefreshable(permission.refreshable));
            }
            builder.addRequiredPermissions(pairBuilder);

        }
        return builder.build();
    }

    /**
     * Any GrantState without its own case maps to Unknown.
     */
    private static GrantedState toGrantedState(PermissionManager.GrantState grant) {
        switch (grant) {
            case Unknown: return GrantedState.Unknown;
            case Granted: return GrantedState.Granted;
            case Rejected: return GrantedState.Rejected;
            case NotGranted: return GrantedState.NotGranted;
            default: return GrantedState.Unknown;
        }
    }

    /**
     * Any Requirement without its own case maps to Mandatory.
     */
    private static Priority toPriority(PermissionManager.Requirement requirement) {
        switch (requirement) {
            case Mandatory: return Priority.Mandatory;
            case Optional: return Priority.Optional;
            default: return Priority.Mandatory;
        }
    }

    @Override
    public void askPermission(RpcController controller, AskPermissionRequest request, RpcCallback<Empty> done) {
        handler.post(() -> doAskPermission(request, done, controller));
    }

    @Override
    public void addListener(SessionController.SessionStopListener callback) {
        // Registration is posted, and the stop listener is called on the handler thread right
        // after the manager listener is added.
        handler.post(() -> doStart(callback));
    }

    @Override
    public void getRequiredPermissions(RpcController controller, Empty request, RpcCallback<RequiredPermissionsResponse> done) {
        handler.post(() -> doGetRequiredPermissions(done));
    }

    @Override
    public void refreshPermission(RpcController controller, RefreshPermissionRequest request, RpcCallback<Empty> done) {
        handler.post(() -> {
            doRefreshPermission(request);
            // done runs as soon as refreshFeature returns.
            done.run(Empty.getDefaultInstance());
        });
    }

    @Override
    public void registerEventOnPermissionStateChanged(RpcController controller, Empty request, RpcCallback<PermissionChangedEvent> callback) {
        handler.post(() -> doRegisterEvent(callback));
    }


    @Override
    public void stop() {
        handler.post(this::doStop);
    }

    /**
     * Only RequestResult2.Ok completes done; any other result fails the call with the result's
     * string form, and done is not run.
     */
    private static void onPermissionRequested(RpcCallback done, RpcController controller, PermissionManager.RequestResult2 result) {
        Logger2.logDebug(TAG, "requestPermission, error: " + result);
        if (result == PermissionManager.RequestResult2.Ok) {
            done.run(Empty.getDefaultInstance());
        } else {
            controller.setFailed(result.toString());
        }
    }

    private void doAskPermission(AskPermissionRequest request, RpcCallback done, RpcController controller) {
        Logger2.logDebug(TAG, "askPermission");
        // Feature and permission are passed to the manager by their protobuf enum names.
        permissionManager.requestPermission(request.getFeature().name(), request.getPermissionId().name(), (result) ->
                PermissionsService.onPermissionRequested(done, controller, result));

    }

    private static  void doGetPermissions(RpcCallback done, HashMap<String, List<PermissionManager.PermissionState>> result) {
        Logger2.logDebug(TAG, "getPermissions");
        done.run(buildRequiredPermissions(result));
    }

    private void doGetRequiredPermissions(RpcCallback<RequiredPermissionsResponse> done) {
        Logger2.logDebug(TAG, "getRequiredPermissions");
        permissionManager.getPermissions(result -> PermissionsService.doGetPermissions(done, result));
    }

    private void notifyPermissionChanged(String feature, PermissionManager.PermissionState permissionState, PermissionManager.Callback callback) {
        // With no subscriber the event is dropped, but callback.call runs in every case.
        if(permissionChangedCallback != null) {
            Logger2.logDebug(TAG, "changed permission notify");
            permissionChangedCallback.run(
                    PermissionChangedEvent.newBuilder()
                            .setFeature(Feature.valueOf(feature))
                            .setPermissionId(PermissionId.valueOf(permissionState.id))
                            .setGranted(toGrantedState(permissionState.state))
                            .build());
        }
        callback.call();

    }

    private void onPermissionChanged(String feature, PermissionManager.PermissionState permissionState, PermissionManager.Callback callback) {
        Logger2.logDebug(TAG, "changed permission");
        // Moves onto the handler so permissionChangedCallback is read on the same thread that sets
        // and clears it.
        handler.post(() -> notifyPermissionChanged(feature, permissionState, callback));
    }

    private void doRefreshPermission(RefreshPermissionRequest request) {
        Logger2.logDebug(TAG, "refreshPermission");
        permissionManager.refreshFeature(request.getFeature().name());
    }

    private void doRegisterEvent(RpcCallback<PermissionChangedEvent> callback) {
        Logger2.logDebug(TAG, "registerEventOnPermissionStateChanged");
        // Only one subscriber is kept; a later registration replaces the earlier one.
        permissionChangedCallback = callback;
    }

    private void doStart(SessionController.SessionStopListener callback) {
        Logger2.logDebug(TAG, "start");
        permissionManager.addListener(permissionListener, PermissionManager.Priority2.Low);
        callback.onStopped();
    }

    private void doStop() {
        Logger2.logDebug(TAG, "stop");
        permissionChangedCallback = null;
        permissionManager.removeListener(permissionListener);
    }
}
