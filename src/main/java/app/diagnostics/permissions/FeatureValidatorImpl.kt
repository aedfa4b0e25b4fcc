package app.diagnostics.permissions

import android.content.Context
import android.os.Build
import com.taldevo.diagnostics.device.DeviceException
import com.taldevo.diagnostics.device.DeviceInfoRequest
import java.util.EnumMap

/**
 * Implementation of capability checks for each DeviceInfoRequest.
 *
 * Each feature's requirements are enumerated via [validatorsFor] and
 * executed sequentially when [require] is called.
 */
class FeatureValidatorImpl(
    private val context: Context
) : DeviceCapabilityChecker {

    /**
     * Built once per instance, with one entry for every DeviceInfoRequest, so the same validator
     * objects are reused by every require call.
     */
    private val validators = buildValidators()

    /**
     * Only DeviceException failures map to false; any other exception from a validator still
     * propagates.
     */
    override fun isSupported(feature: DeviceInfoRequest): Boolean = try {
        require(feature)
        true
    } catch (e: DeviceException) {
        false
    }

    override fun require(feature: DeviceInfoRequest) {
        // Validators run in list order, and the first failure throws, so later checks never run.
        validators[feature]?.forEach { it.validate() }
    }

    private fun buildValidators(): EnumMap<DeviceInfoRequest, List<Validator>> {
        val map = EnumMap<DeviceInfoRequest, List<Validator>>(DeviceInfoRequest::class.java)
        DeviceInfoRequest.values().forEach { request ->
            map[request] = validatorsFor(request)
        }
        return map
    }

    /**
     * This exhaustive when has no else branch, so adding a DeviceInfoRequest value fails to
     * compile until it is mapped here. An empty list means the request is always supported.
     */
    private fun validatorsFor(feature: DeviceInfoRequest): List<Validator> = when (feature) {
        DeviceInfoRequest.GET_DEVICE_INFO -> emptyList()

        DeviceInfoRequest.GET_BATTERY_INFO -> emptyList()
        DeviceInfoRequest.GET_CPU_INFO -> emptyList()

        // Memory info requires ActivityManager
        DeviceInfoRequest.GET_MEMORY_INFO -> listOf(
            createActivityValidator()
        )

        // Network information requires usage stats access
        DeviceInfoRequest.GET_NETWORK_INFO -> listOf(createUsageValidator())

        // Storage requests need API 26+, usage stats access and the package manager
        DeviceInfoRequest.GET_STORAGE_GENERAL_INFO,
        DeviceInfoRequest.GET_STORAGE_DETAILED_INFO -> listOf(
            createSdkValidator(Build.VERSION_CODES.O),
            createUsageValidator(),
            createPackageManagerValidator()
        )

        // Special permissions need usage stats access, the package manager
        // and a content resolver
        DeviceInfoRequest.GET_SPECIAL_PERMISSION -> listOf(
            createUsageValidator(),
            createPackageManagerValidator(),
            createContentResolverValidator()
        )

        // Profile information depends on DevicePolicy service
        DeviceInfoRequest.GET_PROFILE_INFO -> listOf(
            createDevicePolicyValidator()
        )

        DeviceInfoRequest.GET_FOLDERS_INFO -> emptyList()

    }

    // ---- individual feature checks ----

    /** Provides validation for [PackageManager] access. */
    fun createPackageManagerValidator(): PackageManagerValidator =
        PackageManagerValidator(context.packageManager)

    /** Validates access to usage statistics. */
    fun createUsageValidator(): UsageStatsValidator =
        UsageStatsValidator(context)

    /** Ensures the current SDK meets the minimum requirement. */
    fun createSdkValidator(minSdk: Int): SdkVersionValidator =
        SdkVersionValidator(minSdk)

    /** Validates that generic storage service is available. */
    fun createStorageValidator(): StorageServiceValidator =
        StorageServiceValidator(context)

    /** Verifies that [ActivityManager] can be consumed. */
    fun createActivityValidator(): ActivityManagerValidator =
        ActivityManagerValidator(context)

    /** Validates that [ContentResolver] can be obtained. */
    fun createContentResolverValidator(): ContentResolverValidator =
        ContentResolverValidator(context.contentResolver)

    /** Validates availability of [DevicePolicyManager]. */
    fun createDevicePolicyValidator(): DevicePolicyValidator =
        DevicePolicyValidator(context)

}
