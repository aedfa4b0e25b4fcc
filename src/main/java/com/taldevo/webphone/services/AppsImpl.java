/*
 * Serves the apps RPC service. Each incoming call is posted as a task onto the handler bound to
 * the looper given at construction. That task gathers data from the app manager, launcher,
 * package-list utility or notification filter, builds the protobuf reply and passes it to the
 * callback, so the public RPC methods return before any reply is sent. The conversions between
 * ActivityIdentifier messages and ComponentName objects are shared by the icon, start and app-list
 * paths. Failures in start and uninstall are reported through the controller instead of the
 * callback.
 */
package com.taldevo.webphone.services;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.info.AppInfo;
import app.info.DataCounters;
import app.info.DataUsage;
import app.info.PermissionFilter;
import app.info.PermissionInfo;
import app.info.ProtectionLevel;
import app.info.UsagePeriod;
import app.launcher.AppLauncher;
import app.log.Logger2;
import packages.PackageListUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcController;
import com.taldevo.common.services.appfilter.AppFilterFactory;
import com.taldevo.common.services.appfilter.AppFilterManager;
import com.taldevo.diagnostics.apps.AppManager;
import com.taldevo.proto.rpc.services.apps.ActivityIdentifier;
import com.taldevo.proto.rpc.services.apps.App;
import com.taldevo.proto.rpc.services.apps.AppData;
import com.taldevo.proto.rpc.services.apps.AppDataRequest;
import com.taldevo.proto.rpc.services.apps.AppDataResponse;
import com.taldevo.proto.rpc.services.apps.AppExtraDataRequest;
import com.taldevo.proto.rpc.services.apps.AppExtraDataResponse;
import com.taldevo.proto.rpc.services.apps.AppIconsRequest;
import com.taldevo.proto.rpc.services.apps.AppIconsResponse;
import com.taldevo.proto.rpc.services.apps.AppStartRequest;
import com.taldevo.proto.rpc.services.apps.AppUninstallRequest;
import com.taldevo.proto.rpc.services.apps.Apps;
import com.taldevo.proto.rpc.services.apps.InstalledPackagesResponse;
import com.taldevo.proto.rpc.services.apps.PackageIconsRequest;
import com.taldevo.proto.rpc.services.apps.PackageIconsResponse;
import com.taldevo.proto.rpc.services.apps.PackageNotificationGetMutedPackagesResponse;
import com.taldevo.proto.rpc.services.apps.PackageNotificationSetMuteRequest;
import com.taldevo.proto.rpc.services.apps.RunnableAppListResponse;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.common.Image;
import com.taldevo.utils.DateUtils;
import com.taldevo.webphone.services.session.SessionController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as a session controller whose sessions end at once: listeners are told of the stop as soon
 * as they register, and stop itself does nothing.
 */
public class AppsImpl extends Apps implements SessionController {

    private static final String TAG = "AppsImpl";
    /**
     * Bound to the looper passed in. Every RPC entry point posts its work here, so all reply
     * building runs on that looper's thread, in posting order.
     */
    private final Handler handler;
    private final AppLauncher launcher;
    private final PackageListUtils packageInfo;
    private AppManager androidInfo;
    /**
     * Holds the application context rather than the caller's, so a short-lived context passed in
     * is not kept here. The launcher, package list and filter still receive the original one.
     */
    private Context context;
    private AppFilterManager notificationMuter;
    /**
     * Oldest day offset used by the extra-data loop, which walks from 8 down to 0 inclusive and so
     * emits nine entries per list.
     */
    public static final int PERIOD_COUNT = 8;

    public AppsImpl(Context context, AppManager androidInfoLib, Looper mainLooper) {
        this.handler = new Handler(mainLooper);
        launcher = new AppLauncher(context);
        packageInfo = new PackageListUtils(context);
        this.androidInfo = androidInfoLib;
        this.context = context.getApplicationContext();
        notificationMuter = AppFilterFactory.createAppFilter(context);
    }

    /**
     * Keeps input order and size; an empty list yields an empty list.
     */
    private static List<ComponentName> toComponentNames(final List<ActivityIdentifier> aidList) {
        final List<ComponentName> result = new ArrayList<>();

        for (final ActivityIdentifier item : aidList) {
            result.add(new ComponentName(item.getPackage(), item.getActivity()));
        }

        return result;
    }

    /**
     * Used by the start path to turn the requested identifier into the component the launcher
     * starts.
     */
    private static ComponentName toComponentName(final ActivityIdentifier aid) {
        return new ComponentName(aid.getPackage(), aid.getActivity());
    }

    private static ActivityIdentifier toActivityIdentifier(final ComponentName componentName) {
        return ActivityIdentifier.newBuilder()
                .setActivity(componentName.getClassName())
                .setPackage(componentName.getPackageName())
                .build();
    }

    /**
     * For each requested package, matches it against the weekly usage counters, then queries
     * permissions, storage and app info separately. A package missing from the stats still gets an
     * entry, with zero usage.
     */
    private void replyAppData(AppDataRequest request, RpcCallback done) {
        Logger2.logDebug(TAG, "getAppsData start");
        final AppDataResponse.Builder replyBuilder = AppDataResponse.newBuilder();
        // Fetched once before the loop, so every requested package is matched against the same
        // weekly map.
        Map<String, DataCounters> map = androidInfo.getUsageStats(context, UsagePeriod.WEEK);
        for (String packageName : request.getPackageNamesList()) {
            DataCounters counter = null;
            if (map.containsKey(packageName))
            {
                counter = map.get(packageName);
            }

            // The download counter of the weekly stats is what is sent as last usage; with no
            // counter it is 0.
            long lastUsage = (counter != null) ? counter.getDownload() : 0;
            // Only the names of permissions at the dangerous protection level are forwarded.
            List<PermissionInfo> perm = androidInfo.getPermissions(context, packageName, PermissionFilter.ALL, ProtectionLevel.PROTECTION_DANGEROUS);
            List<String> permissions = new ArrayList<>();
            for (PermissionInfo permission : perm) {
                permissions.add(permission.getName());
            }
            long storage = 0;
            // A failing storage query is logged and leaves storage at 0, so one package cannot
            // abort the whole reply.
            try {
                storage = androidInfo.getStorageStats(context, packageName).getTotalBytes();
            }
            catch (Exception e)
            {
                Logger2.logError(TAG, e.getMessage());
            }
            AppInfo appInfo = androidInfo.getAppInfo(context, packageName);
            // Packages with no app info (null) are reported as non-system.
            boolean isSystemApp = (appInfo != null) ? appInfo.getSystem() : false;
            replyBuilder.addAidToAppData(
                    AppDataResponse.KeyValuePair.newBuilder()
                            .setKey(packageName)
                            .setValue(AppData.newBuilder()
                                    .setLastUsage(lastUsage)
                                    .addAllPermissions(permissions)
                                    .setStorage(storage)
                                    .setIsSystem(isSystemApp)
                                    .build())
                            .build());
        }
        //noinspection unchecked
        done.run(replyBuilder.build());
        Logger2.logDebug(TAG, "getAppsData end");
    }

    /**
     * Builds three lists for one package: per-day transfer figures for nine days, and whatever
     * foreground usage times the app manager returns.
     */
    private void replyAppExtraData(AppExtraDataRequest request, RpcCallback done) {
        Logger2.logDebug(TAG, "getAppExtraData start");
        final AppExtraDataResponse.Builder replyBuilder = AppExtraDataResponse.newBuilder();
        String packageName = request.getPackageName();
        // Counts down from 8 to 0 with i as the days-ago argument, so entries are added from the
        // largest offset to today. For example, i = 8 adds the first pair, keyed by the date of
        // that offset.
        for (int i = PERIOD_COUNT; i >= 0; --i) {
            long epoch = DateUtils.getMillisDaysAgo(i);
            DataUsage transferredData = androidInfo.getAppSizeInfoByTime(context, packageName, epoch);
            String date = DateUtils.formatDate(epoch);
            // Both lists share the same date key. The sent-bytes value goes into the Wi-Fi list
            // and the received-bytes value into the mobile-data list.
            replyBuilder.addWifiInfo(AppExtraDataResponse.KeyValuePair.newBuilder().setKey(date).setValue(transferredData.getSentBytes()).build());
            replyBuilder.addMobileDataInfo(AppExtraDataResponse.KeyValuePair.newBuilder().setKey(date).setValue(transferredData.getReceivedBytes()).build());
        }
        Map<String, Long> foregroundStats = null;
        // If usage times cannot be read, the error is logged and the reply simply carries no usage
        // entries.
        try {
            foregroundStats = androidInfo.getUsageTimes(context, packageName);
        }
        catch (Exception e)
        {
            Logger2.logError(TAG, e.getMessage());
        }

        if (foregroundStats != null) {
            for (Map.Entry<String, Long> e : foregroundStats.entrySet()) {
                replyBuilder.addUsageInfo(AppExtraDataResponse.KeyValuePair.newBuilder().setKey(e.getKey()).setValue(e.getValue()));
            }
        }

        //noinspection unchecked
        done.run(replyBuilder.build());
        Logger2.logDebug(TAG, "getAppExtraData end");
    }

    private void replyAppIcons(AppIconsRequest request, RpcCallback done) {
        Logger2.logDebug(TAG, "getAppsIcons start");
        final AppIconsResponse.Builder replyBuilder = AppIconsResponse.newBuilder();
        // Components with no entry in the returned map are left out of the reply. The reply order
        // follows the map's iteration, not the request.
        final Map<ComponentName, byte[]> icons = launcher.getIcons(toComponentNames(request.getAidsList()));

        // Each icon byte array is copied into a ByteString and always tagged as PNG.
        for (Map.Entry<ComponentName, byte[]> e : icons.entrySet()) {
            replyBuilder.addAidToIcons(
                    AppIconsResponse.KeyValuePair.newBuilder()
                            .setKey(toActivityIdentifier(e.getKey()))
                            .setValue(
                                    Image.newBuilder()
                                            .setData(ByteString.copyFrom(e.getValue()))
                                            .setType(Image.MimeType.PNG).build()
                            )
                            .build()
            );
        }

        //noinspection unchecked
        done.run(replyBuilder.build());
        Logger2.logDebug(TAG, "getAppsIcons end");
    }

    private void replyInstalledPackages(RpcCallback done) {
        Logger2.logDebug(TAG, "getInstalledPackages start");
        InstalledPackagesResponse.Builder builder = InstalledPackagesResponse.newBuilder();

        // Maps package name to app label; each pair becomes one PackageInfo in map iteration
        // order.
        final Map<String, String> icons = packageInfo.getInstalledPackages();
        for (Map.Entry<String, String> item : icons.entrySet()) {
            InstalledPackagesResponse.PackageInfo app = InstalledPackagesResponse.PackageInfo.newBuilder()
                    .setPackageName(item.getKey())
                    .setAppName(item.getValue())
                    .build();
            builder.addPackages(app);
        }
        done.run(builder.build());
        Logger2.logDebug(TAG, "getInstalledPackages end");
    }

    private void replyPackageIcons(PackageIconsRequest request, RpcCallback done) {
        Logger2.logDebug(TAG, "getPackagesIcons start");
        PackageIconsResponse.Builder builder = PackageIconsResponse.newBuilder();
        // As with activity icons, only packages present in the returned map appear in the reply,
        // each tagged as PNG.
        final Map<String, byte[]> icons = packageInfo.getPackageIcons(request.getPackageNamesList());

        for (Map.Entry<String, byte[]> e : icons.entrySet()) {
            Image.Builder image = Image.newBuilder()
                    .setData(ByteString.copyFrom(e.getValue()))
                    .setType(Image.MimeType.PNG);

            builder.addPackageToIcons(
                    PackageIconsResponse.KeyValuePair.newBuilder()
                            .setKey(e.getKey())
                            .setValue(image)
                            .build()
            );
        }
        //noinspection unchecked
        done.run(builder.build());
        Logger2.logDebug(TAG, "getPackagesIcons end");
    }

    private void replyMutedPackages(RpcCallback done) {
        Logger2.logDebug(TAG, "getPackageNotificationMuted start");
        PackageNotificationGetMutedPackagesResponse.Builder builder =
                PackageNotificationGetMutedPackagesResponse.newBuilder();
        List<String> filtered = new ArrayList<>();
        // The reply lists whatever packages the filter currently holds as filtered.
        builder.addAllPackageNames(notificationMuter.getFilteredPackages());
        //noinspection unchecked
        done.run(builder.build());
    }

    private void replyAppList(RpcCallback done) {
        Logger2.logDebug(TAG, "getAppList start");
        final RunnableAppListResponse.Builder replyBuilder = RunnableAppListResponse.newBuilder();
        // Each launchable app becomes one App, with its component as identifier and its label as
        // name.
        final List<AppLauncher.LaunchableApp> apps = launcher.getApps();

        for (final AppLauncher.LaunchableApp app : apps) {
            replyBuilder.addApps(App.newBuilder()
                    .setAid(toActivityIdentifier(app.componentName))
                    .setName(app.label)
                    .build()
            );
        }

        //noinspection unchecked
        done.run(replyBuilder.build());
        Logger2.logDebug(TAG, "getAppList end");
    }

    @Override
    public void addListener(final SessionStopListener callback) {
        // Fires the stop callback immediately on registration, so callers see onStopped during
        // addListener itself.
        callback.onStopped();
    }

    @Override
    public void getAppData(RpcController controller, AppDataRequest request,
                           RpcCallback<AppDataResponse> done) {
        // Returns at once; the reply is built and delivered later on the handler's thread.
        handler.post(() -> replyAppData(request, done));
    }

    @Override
    public void getAppExtraData(RpcController controller, AppExtraDataRequest request,
                                RpcCallback<AppExtraDataResponse> done) {
        handler.post(() -> replyAppExtraData(request, done));
    }

    @Override
    public void getAppIcons(RpcController controller, AppIconsRequest request,
                            RpcCallback<AppIconsResponse> done) {
        handler.post(() -> replyAppIcons(request, done));
    }

    @Override
    public void getInstalledPackages(RpcController controller, Empty request, RpcCallback<InstalledPackagesResponse> done) {
        handler.post(() -> replyInstalledPackages(done));
    }

    @Override
    public void getPackageIcons(RpcController controller, PackageIconsRequest request, RpcCallback<PackageIconsResponse> done) {
        handler.post(() -> replyPackageIcons(request, done));
    }

    @Override
    public void getPackageNotificationMuted(RpcController controller, Empty request, RpcCallback<PackageNotificationGetMutedPackagesResponse> done) {
        handler.post(() -> replyMutedPackages(done));
    }

    @Override
    public void getRunnableAppList(RpcController controller, Empty request, RpcCallback<RunnableAppListResponse> done) {
        handler.post(() -> replyAppList(done));
    }

    private void handleSetMute(PackageNotificationSetMuteRequest request, RpcCallback done) {
        Logger2.logDebug(TAG, "setPackageNotificationMute: " + request.getPackageName() + " " + request.getIsAllowed());
        // The isAllowed flag from the request is passed straight through as the filter state for
        // the package.
        notificationMuter.setFiltered(request.getPackageName(), request.getIsAllowed());
        //noinspection unchecked
        done.run(Empty.getDefaultInstance());
    }

    @Override
    public void setPackageNotificationMute(RpcController controller, PackageNotificationSetMuteRequest request, RpcCallback<Empty> done) {
        handler.post(() -> handleSetMute(request, done));
    }


    /**
     * On failure only the controller is marked failed and done is never run, so the caller must
     * check the controller rather than wait for a reply.
     */
    private void handleStartApp(final AppStartRequest request, final RpcController controller, final RpcCallback done) {
        Logger2.logDebug(TAG, "startApp");
        if (!launcher.startApp(toComponentName(request.getAid()))) {
            controller.setFailed("Failed starting app - activity identifier: " + request.getAid() + " might not exist");
        } else {
            //noinspection unchecked
            done.run(Empty.getDefaultInstance());
        }
    }

    @Override
    public void startApp(final RpcController controller, final AppStartRequest request,
                         final RpcCallback<Empty> done) {
        // The controller is captured for the deferred task, so a failure can still be reported
        // after this method returns.
        handler.post(() -> handleStartApp(request, controller, done));
    }

    private void handleUninstallApp(AppUninstallRequest request, RpcController controller, RpcCallback done) {
        Logger2.logDebug(TAG, "uninstallApp");
        // Any exception from uninstalling is logged and turned into a controller failure. The
        // early return keeps done from also being called.
        try {
            androidInfo.uninstallApp(context, request.getPackageName());
        }
        catch (Exception e)
        {
            Logger2.logError(TAG, e.getMessage());
            controller.setFailed("Failed uninstalling app - activity identifier: " + request.getPackageName() + " might not exist");
            return;
        }
        //noinspection unchecked
        done.run(Empty.getDefaultInstance());
    }

    @Override
    public void uninstallApp(RpcController controller, AppUninstallRequest request, RpcCallback<Empty> done) {
        handler.post(() -> handleUninstallApp(request, controller, done));
    }

    @Override
    public void stop() { }
}
