/*
 * Gathers device diagnostics behind one object that implements nine provider interfaces and
 * forwards each call to a matching delegate. Every delegate is created lazily, on first use, from
 * the single stored Context. Each delegate other than the validator receives the same
 * FeatureValidatorImpl as its permission checker. The storage and package delegates also share one
 * AppInfoProviderImpl. Callers get the object through getOrCreate, which keeps one process-wide
 * instance, so all callers share the same delegates and the battery listener set held inside them.
 */
package com.taldevo.diagnostics.device

import android.content.Context
import androidx.annotation.RequiresApi
import app.info2.AppInfo
import app.info2.AppInfoProviderImpl
import app.info2.PermissionProvider
import com.taldevo.diagnostics.device.managers.battery.BatteryInfo
import com.taldevo.diagnostics.device.managers.battery.BatteryInfoProviderImpl
import com.taldevo.diagnostics.device.managers.battery.BatteryListener
import com.taldevo.diagnostics.device.managers.battery.BatteryManager2
import app.cpu.CPUInfo as CpuInfo
import app.cpu.CpuInfoReader
import app.cpu.ResourceProvider
import deviceinfo.DeviceInfo
import deviceinfo.DeviceInfoProvider
import deviceinfo.DeviceInfoProviderImpl
import app.diagnostics.memory.AndroidMemoryInfoSource
import app.diagnostics.memory.DiagnosticsProvider
import app.diagnostics.memory.MemoryInfo
import app.diagnostics.network.AndroidNetworkUsageSource
import app.diagnostics.network.NetworkUsageInfo
import app.diagnostics.network.NetworkUsageProvider
import optimization.BatteryOptimizationProvider
import optimization.BatteryOptimizationProviderImpl
import app.diagnostics.permissions.DeviceCapabilityChecker
import app.diagnostics.permissions.FeatureValidatorImpl
import app.diagnostics.permissions.PackageProvider
import app.diagnostics.permissions.SpecialPermissionProvider
import storage2.FolderInfo
import storage2.SortOrder
import storage2.SortType
import storage2.StorageInfo2
import storage2.StorageInfoProvider
import storage2.StorageInfoProvider2
import storage2.StorageInfoProviderImpl
import storage2.StorageInfoProviderImpl2
import storage2.StorageType2

/**
 * The constructor is private, so instances come only from getOrCreate in the companion object.
 */
class SystemInfoProvider private constructor(
    private val context: Context,
) : BatteryManager2,
    DiagnosticsProvider,
    StorageInfoProvider2,
    ResourceProvider,
    DeviceInfoProvider,
    DeviceCapabilityChecker,
    NetworkUsageProvider,
    PackageProvider,
    BatteryOptimizationProvider {

    /**
     * Delegates use by lazy, so declaration order does not matter: permissionValidator is declared
     * further down, but it is built on first access from whichever initialiser needs it. Kotlin's
     * default lazy mode is synchronized, so concurrent first calls still build one delegate each.
     */
    private val batteryInfoProvider: BatteryManager2 by lazy {
        BatteryInfoProviderImpl(
            context = context,
            permissionValidator = permissionValidator,
        )
    }

    private val memoryProvider: DiagnosticsProvider by lazy {
        AndroidMemoryInfoSource(
            context = context,
            permissionsValidator = permissionValidator,
        )
    }

    /**
     * Receives the same permissionProvider instance that packagesProvider uses as its
     * appInfoProvider.
     */
    private val storageProvider: StorageInfoProvider2 by lazy {
        StorageInfoProviderImpl2(
            context = context,
            permissionsValidator = permissionValidator,
            appInfoProvider = permissionProvider,
        )
    }

    private val cpuProvider: ResourceProvider by lazy {
        CpuInfoReader(
            permissionsValidator = permissionValidator,
        )
    }

    private val deviceProvider: DeviceInfoProvider by lazy {
        DeviceInfoProviderImpl(
            permissionValidator = permissionValidator,
        )
    }

    private val permissionProvider: PermissionProvider by lazy {
        AppInfoProviderImpl(
            context = context,
            permissionsValidator = permissionValidator,
        )
    }

    private val permissionValidator: DeviceCapabilityChecker by lazy {
        FeatureValidatorImpl(
            context = context,
        )
    }

    private val networkUsageProvider: NetworkUsageProvider by lazy {
        AndroidNetworkUsageSource(
            context = context,
            permissionsValidator = permissionValidator,
        )
    }

    private val packagesProvider: PackageProvider by lazy {
        SpecialPermissionProvider(
            context = context,
            permissionValidator = permissionValidator,
            appInfoProvider = permissionProvider,
        )
    }

    private val batteryOptimizationProvider: BatteryOptimizationProvider by lazy {
        BatteryOptimizationProviderImpl(
            context = context,
            permissionValidator = permissionValidator,
        )
    }

    /**
     * A second, separate storage delegate of the StorageInfoProvider type. It serves only
     * isUriAccessible; all other storage calls go to storageProvider.
     */
    private val storageInfoProvider: StorageInfoProvider by lazy {
        StorageInfoProviderImpl(
            context = context,
            permissionsValidator = permissionValidator,
        )
    }

    override fun getBatteryInfo(): BatteryInfo? {
        return batteryInfoProvider.getBatteryInfo()
    }

    override fun getDiagnostics(): MemoryInfo {
        return memoryProvider.getDiagnostics()
    }
    /**
     * Not an interface override. The URI string is checked by storageInfoProvider rather than by
     * storageProvider.
     */
    fun isUriAccessible(uri: String): Boolean {
        return storageInfoProvider.isValidFolder(uri)
    }

    /**
     * Callers must be on API 26 or later; the annotation lets lint flag calls made below that
     * level.
     */
    @RequiresApi(26)
    override fun getStorageInfo(): StorageInfo2 {
        return storageProvider.getStorageInfo()
    }

    @RequiresApi(26)
    override fun getDetailedStorageInfo(): StorageInfo2 {
        return storageProvider.getDetailedStorageInfo()
    }

    override fun deleteFolder(path: String): Boolean {
        return storageProvider.deleteFolder(path)
    }

    override fun getFolders(
        storageType: StorageType2,
        sortType: SortType,
        sortOrder: SortOrder,
    ): List<FolderInfo> {
        return storageProvider.getFolders(
            storageType = storageType,
            sortType = sortType,
            sortOrder = sortOrder,
        )
    }

    override fun getResources(): CpuInfo {
        return cpuProvider.getResources()
    }

    /**
     * Answered by the battery-optimization delegate, not by batteryInfoProvider.
     */
    override fun isBatteryAvailable(): Boolean {
        return batteryOptimizationProvider.isBatteryAvailable()
    }

    override fun getInfo(): DeviceInfo {
        return deviceProvider.getInfo()
    }

    /**
     * Both feature checks go straight to the shared validator, which is the same object every
     * delegate consults before doing its work.
     */
    override fun require(feature: DeviceInfoRequest) {
        return permissionValidator.require(feature)
    }

    override fun isSupported(feature: DeviceInfoRequest): Boolean {
        return permissionValidator.isSupported(feature)
    }

    /**
     * Listener calls all reach the single battery delegate, so listeners added through any
     * reference to the singleton share one set and one broadcast registration.
     */
    override fun addListener(callback: BatteryListener) {
        batteryInfoProvider.addListener(callback)
    }

    override fun removeListener(callback: BatteryListener) {
        batteryInfoProvider.removeListener(callback)
    }

    override fun removeAllListeners() {
        batteryInfoProvider.removeAllListeners()
    }

    /**
     * The start and end times are passed through unchanged and in the same order.
     */
    override fun getNetworkUsageInfo(startTime: Long, endTime: Long): NetworkUsageInfo {
        return networkUsageProvider.getNetworkUsageInfo(
            startTime,
            endTime,
        )
    }

    override fun getPackages(): List<AppInfo> {
        return packagesProvider.getPackages()
    }

    companion object {
        /**
         * Holds the one shared instance and stays null until the first getOrCreate call.
         */
        private var instance: SystemInfoProvider? = null

        fun getOrCreate(context: Context): SystemInfoProvider {
            // The unlocked check returns quickly once the instance exists. The second check inside
            // synchronized stops a thread that waited on the lock from building another instance.
            // Only the first caller's context is stored; the context passed by any later call is
            // ignored.
            return instance ?: synchronized(this) {
                instance ?: SystemInfoProvider(context).also { instance = it }
            }
        }
    }
}
