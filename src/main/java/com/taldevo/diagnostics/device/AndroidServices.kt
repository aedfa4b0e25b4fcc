/*
 * Context extensions that run a validator before handing out a system service or resolver, plus
 * small numeric helpers. Each checked getter calls validate() first, so a failing check throws
 * before the service is fetched, and the validator is then dropped.
 */
package com.taldevo.diagnostics.device

import android.app.admin.DevicePolicyManager
import android.app.usage.NetworkStatsManager
import android.app.usage.StorageStatsManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import app.diagnostics.permissions.ContentResolverValidator
import app.diagnostics.permissions.DevicePolicyValidator
import app.diagnostics.permissions.NetworkStatsValidator
import app.diagnostics.permissions.PackageManagerValidator
import app.diagnostics.permissions.StorageServiceValidator
import app.diagnostics.permissions.StorageStatsValidator
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Here the validator wraps the ContentResolver itself rather than the Context.
 */
@Throws(StorageAccessException::class)
fun Context.getContentResolverChecked(): ContentResolver =
    ContentResolverValidator(contentResolver).let {
        it.validate()
        contentResolver
    }

@Throws(StorageAccessException::class)
fun Context.getDevicePolicyManagerChecked(): DevicePolicyManager =
    DevicePolicyValidator(this).let {
        it.validate()
        getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    }

@Throws(StorageAccessException::class)
fun Context.getNetworkStatsManagerChecked(): NetworkStatsManager =
    NetworkStatsValidator(this).let {
        it.validate()
        // A null from getSystemService fails the non-null cast with an exception instead of
        // returning null.
        getSystemService(NetworkStatsManager::class.java) as NetworkStatsManager
    }

// Smallest power of two that is not below the given value (1 for values up to 1).
fun nextPowerOfTwo(value: Long): Long {
    // E.g. 5 doubles 1, 2, 4 to 8; 8 stays 8; zero or negative input gives 1.
    var result = 1L
    while (result < value) {
        result = result shl 1
    }
    return result
}

@Throws(StorageAccessException::class)
fun Context.getPackageManagerChecked(): PackageManager =
    PackageManagerValidator(packageManager).let {
        it.validate()
        packageManager
    }

/**
 * BigDecimal takes the double's exact binary value, then rounds half-even; e.g. roundTo(1.25, 1)
 * is 1.2, and NaN or infinity throws NumberFormatException.
 */
fun roundTo(value: Double, places: Int): Double = BigDecimal(value).roundToDouble(places)

fun BigDecimal.roundToDouble(places: Int): Double =
    setScale(places, RoundingMode.HALF_EVEN).toDouble()

@Throws(StorageAccessException::class)
fun Context.getStorageManagerChecked(): StorageManager =
    StorageServiceValidator(this).let {
        it.validate()
        getSystemService(Context.STORAGE_SERVICE) as StorageManager
    }

/**
 * StorageStatsManager exists only from Android O, and this getter declares DeviceException rather
 * than StorageAccessException.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Throws(DeviceException::class)
fun Context.getStorageStatsManagerChecked(): StorageStatsManager =
    StorageStatsValidator(this).let {
        it.validate()
        getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
    }
