/*
 * Answers device-information RPCs (battery, CPU, RAM, storage and device identity) and accepts hub
 * details and end-of-life display requests. The RPC methods post their work to a Handler on the
 * supplied Looper, so stats reads, field writes and reply callbacks for those requests run one at
 * a time on that thread. Battery changes arrive through batteryListener, which addListener
 * registers with the SystemInfoProvider and stop removes. Each change is converted into a
 * BatteryInfoResponse and pushed to the callback most recently stored by
 * registerEventOnBatteryStateChanged.
 */
package com.taldevo.webphone.services;

import app.log.Logger2;
import app.stats.DeviceStats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcController;
import com.taldevo.diagnostics.device.SystemInfoProvider;
import com.taldevo.diagnostics.device.managers.battery.BatteryInfo;
import com.taldevo.diagnostics.device.managers.battery.BatteryListener;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.common.NoResponse;
import com.taldevo.proto.rpc.services.info.BatteryInfoResponse;
import com.taldevo.proto.rpc.services.info.ChargingState;
import com.taldevo.proto.rpc.services.info.CoreInfo;
import com.taldevo.proto.rpc.services.info.CpuInfoResponse;
import com.taldevo.proto.rpc.services.info.DeviceInfomation;
import com.taldevo.proto.rpc.services.info.Info;
import com.taldevo.proto.rpc.services.info.PCInfo;
import com.taldevo.proto.rpc.services.info.RamInfoResponse;
import com.taldevo.proto.rpc.services.info.SpecialFlags;
import com.taldevo.proto.rpc.services.info.StorageInfo;
import com.taldevo.proto.rpc.services.info.StorageInfoResponse;
import com.taldevo.proto.rpc.services.info.StorageType;
import com.taldevo.utils_internal.settings.OemAutoStart;
import com.taldevo.webphone.services.session.SessionController;
import com.taldevo.webphone.session.HubSession;
import com.taldevo.webphone.renriTro.logic.TestConfig;
import com.taldevo.webphone.stats.cpu.CpuCoreInfo;
import com.taldevo.webphone.utils.DeviceIds;

import java.util.List;

import battery.BatteryStatusProvider;
import memory.RamInfo;
import eol.EolState;
import storage.StorageVolume;

public class InfoServiceImpl extends Info implements SessionController {
    private static final String TAG = "Z";
    private final Context context;
    private final Handler handler;
    /**
     * Computed once in the constructor from OEM checks and sent unchanged in every
     * getDeviceInformation reply.
     */
    private final Boolean isSpecialNotificationPermission;
    private final Boolean isSpecialOverlayPermission;
    /**
     * Kept as a field so that one listener object is registered in addListener and removed in
     * stop; removal only matches when that same object is passed.
     */
    private final BatteryListener batteryListener = this::handleBatteryChanged;
    private final EolState eolState;
    private final DeviceStats deviceStats;
    /**
     * The single subscriber for battery-change pushes. It is null until
     * registerEventOnBatteryStateChanged runs, and again after stop; while it is null, changes are
     * only logged.
     */
    private RpcCallback<BatteryInfoResponse> batteryCallback = null;
    private final SystemInfoProvider systemInfoProvider;
    private final HubSession hubSession;
    private final TestConfig testConfig;

    /**
     * The Handler is bound to the given Looper, so each posted task runs on that Looper's thread
     * in posting order. The OEM flags are evaluated here once rather than per request.
     */
    public InfoServiceImpl(
            final Context context,
            final DeviceStats hardwareStatsProvider,
            final SystemInfoProvider systemInfoProvider,
            final HubSession connectionNameDataSource,
            final EolState eolState,
            final TestConfig testConfig,
            final Looper looper) {
        this.context = context;
        this.deviceStats = hardwareStatsProvider;
        this.systemInfoProvider = systemInfoProvider;
        this.hubSession = connectionNameDataSource;
        handler = new Handler(looper);
        isSpecialNotificationPermission = OemAutoStart.canMiuiAutoStart(context);
        isSpecialOverlayPermission = OemAutoStart.isXiaomi();
        this.eolState = eolState;
        this.testConfig = testConfig;
    }

    /**
     * The level is copied as is. The plugged code is reduced to two states by toChargingState, and
     * health is mapped by BatteryStatusProvider.
     */
    private BatteryInfoResponse toBatteryInfoResponse(final BatteryInfo batteryInfo) {
        return BatteryInfoResponse.newBuilder()
                .setLevel(batteryInfo.getLevel())
                .setChargingState(toChargingState(batteryInfo.getPlugged()))
                .setHealth(BatteryStatusProvider.toBatteryHealth(batteryInfo.getHealth()))
                .build();
    }

    @Override
    public void displayPendingEol(
            final RpcController controller,
            final Empty request,
            final RpcCallback<NoResponse> done) {
        // Returns without running done. The display happens later, on the handler thread.
        handler.post(this::showPendingEol);
    }

    /**
     * Runs on the calling thread: it registers batteryListener with the provider and then
     * immediately calls onStopped on the supplied listener.
     */
    @Override
    public void addListener(final SessionStopListener callback) {
        Logger2.logDebug(TAG, "start");
        systemInfoProvider.addListener(batteryListener);
        callback.onStopped();
    }

    private void showPendingEol() {
        Logger2.logDebug(TAG, "displayPendingEol");
        eolState.display();
    }

    @Override
    public void getBattery(
            final RpcController controller,
            final Empty request,
            final RpcCallback<BatteryInfoResponse> done) {
        handler.post(() -> handleGetBattery(done));
    }

    /**
     * If the provider has no battery info, the method logs and returns without running done, so
     * that request gets no reply.
     */
    private void handleGetBattery(final RpcCallback<BatteryInfoResponse> done) {
        Logger2.logDebug(TAG, "getBattery start");
        final BatteryInfo batteryInfo = systemInfoProvider.getBatteryInfo();
        if (batteryInfo == null) {
            Logger2.logDebug(TAG, "Can't get battery info");
            return;
        }

        final BatteryInfoResponse response = toBatteryInfoResponse(batteryInfo);
        Logger2.logDebug(TAG, "getBattery response: " + response);
        done.run(response);
        Logger2.logDebug(TAG, "getBattery end");
    }

    @Override
    public void getCpu(
            final RpcController controller,
            final Empty request,
            final RpcCallback<CpuInfoResponse> done) {
        handler.post(() -> handleGetCpu(done));
    }

    private void handleGetCpu(final RpcCallback<CpuInfoResponse> done) {
        Logger2.logDebug(TAG, "getCpu start");
        final CpuInfoResponse.Builder builder = CpuInfoResponse.newBuilder();
        // Adds one CoreInfo per sample, in the order getCpuSamples returns them. The core count
        // below comes from a separate getCpuCount call, not from the number of samples.
        for (final CpuCoreInfo coreInfo : deviceStats.getCpuSamples()) {
            builder.addCureInfos(
                    CoreInfo.newBuilder()
                            .setCurrentFrequency(coreInfo.getCurrentFrequency())
                            .setMinFrequency(coreInfo.getMinFrequency())
                            .setMaxFrequency(coreInfo.getMaxFrequency()));
        }

        builder.setCoresNum(deviceStats.getCpuCount());
        builder.setTemperature(deviceStats.getTemperature());
        done.run(builder.build());
        Logger2.logDebug(TAG, "getCpu end");
    }

    @Override
    public void getDeviceInformation(
            final RpcController controller,
            final Empty request,
            final RpcCallback<DeviceInfomation> done) {
        Logger2.logDebug(TAG, "getDeviceInformation");
        // Built on the calling thread from the fields fixed at construction, then captured by the
        // posted task.
        final SpecialFlags specialFlags = SpecialFlags.newBuilder()
                .setIsSpecialNotificationPermission(this.isSpecialNotificationPermission)
                .setIsSpecialOverlayPermission(this.isSpecialOverlayPermission)
                .build();

        handler.post(() -> handleGetDeviceInformation(done, specialFlags));
    }

    private void handleGetDeviceInformation(
            final RpcCallback<DeviceInfomation> done,
            final SpecialFlags specialFlags) {
        // Brand, model and OS version come from static DeviceIds lookups, while name and theme
        // need the Context. The app version is a fixed string literal, not read from the package.
        done.run(DeviceInfomation.newBuilder()
                .setManufacturer(DeviceIds.getBrand())
                .setModel(DeviceIds.getModel())
                .setName(DeviceIds.getDeviceName(context))
                .setTheme(DeviceIds.getTheme(context))
                .setOsVersion(DeviceIds.getOsVersion())
                .setAppVersion("20.30.8495")
                .setSpecialFlags(specialFlags)
                .build());
    }

    @Override
    public void getRam(
            final RpcController controller,
            final Empty request,
            final RpcCallback<RamInfoResponse> done) {
        handler.post(() -> handleGetRam(done));
    }

    private void handleGetRam(final RpcCallback<RamInfoResponse> done) {
        Logger2.logDebug(TAG, "getRam start");
        // Total and available are copied straight from the RamInfo, with no unit conversion here.
        final RamInfo ramInfo = deviceStats.getRam();
        final RamInfoResponse.Builder builder = RamInfoResponse.newBuilder();
        builder.setTotal(ramInfo.getTotal());
        builder.setAvailable(ramInfo.getAvailable());
        done.run(builder.build());
        Logger2.logDebug(TAG, "getRam end");
    }

    @Override
    public void getStorage(
            final RpcController controller,
            final Empty request,
            final RpcCallback<StorageInfoResponse> done) {
        handler.post(() -> handleGetStorage(done));
    }

    private void handleGetStorage(final RpcCallback<StorageInfoResponse> done) {
        Logger2.logDebug(TAG, "getStorage start");
        final List<StorageVolume> storageVolume2s = deviceStats.getStorageVolumes();
        final StorageInfoResponse.Builder builder = StorageInfoResponse.newBuilder();
        // Volume type 1 maps to INTERNAL and every other value maps to EXTERNAL. For example,
        // volumes of types 1 and 2 give one INTERNAL entry, one EXTERNAL entry and totalResults 2;
        // an empty list gives no entries and totalResults 0.
        for (final StorageVolume volume : storageVolume2s) {
            builder.addStorageInfos(
                    StorageInfo.newBuilder()
                            .setType(volume.getType() == 1 ? StorageType.INTERNAL : StorageType.EXTERNAL)
                            .setTotal(volume.getTotal())
                            .setAvailable(volume.getAvailable()));
        }
        builder.setTotalResults(storageVolume2s.size());
        done.run(builder.build());
        Logger2.logDebug(TAG, "getStorage end");
    }

    @Override
    public void registerEventOnBatteryStateChanged(
            final RpcController controller,
            final Empty request,
            final RpcCallback<BatteryInfoResponse> callback) {
        // The registration is posted, so anything that reads batteryCallback before this task runs
        // still sees the previous value, or null.
        handler.post(() -> registerBatteryCallback(callback));
    }

    /**
     * Runs on whatever thread the provider uses to dispatch listeners. It calls the stored
     * callback directly instead of posting to the handler.
     */
    private void handleBatteryChanged(final BatteryInfo batteryInfo) {
        Logger2.logDebug(TAG, "Battery state changed. "
                + "Level: " + batteryInfo.getLevel()
                + " Health: " + batteryInfo.getHealth()
                + " Plugged: " + batteryInfo.getPlugged());
        if (batteryCallback != null) {
            final BatteryInfoResponse response = toBatteryInfoResponse(batteryInfo);
            batteryCallback.run(response);
        } else {
            Logger2.logDebug(TAG, "Battery callback is not registered!");
        }
    }

    private void registerBatteryCallback(final RpcCallback<BatteryInfoResponse> callback) {
        Logger2.logDebug(TAG, "registerEventOnBatteryStateChanged");
        // Replaces any earlier callback, so only the latest subscriber receives battery pushes.
        batteryCallback = callback;
    }

    @Override
    public void setPcInfo(
            final RpcController controller,
            final PCInfo request,
            final RpcCallback<NoResponse> done) {
        handler.post(() -> handleSetPcInfo(request, done));
    }

    /**
     * The request's hub name is stored through setHubId and its device name through setHubName.
     * done is then run with the default NoResponse.
     */
    private void handleSetPcInfo(final PCInfo request, final RpcCallback<NoResponse> done) {
        Logger2.logDebug(TAG, "setPcInfo");
        final String hubName = request.getHubName();
        hubSession.setHubId(hubName);
        final String deviceName = request.getDeviceName();
        hubSession.setHubName(deviceName);
        done.run(NoResponse.getDefaultInstance());
    }

    @Override
    public void stop() {
        Logger2.logDebug(TAG, "stop");
        systemInfoProvider.removeListener(batteryListener);
        batteryCallback = null;
    }

    /**
     * Only plugged code 0 gives NOT_CHARGING; any other value, for example 2, gives CHARGING.
     */
    private ChargingState toChargingState(final int state) {
        final ChargingState result;
        if (state == 0) {
            result = ChargingState.NOT_CHARGING;
        } else {
            result = ChargingState.CHARGING;
        }

        return result;
    }
}
