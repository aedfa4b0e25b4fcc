/*
 * Selects per-manufacturer implementations for file-access checks and storage event handling. Each
 * constant wraps its two factories in lazy, so each implementation is built on first access and
 * reused for that constant. detectVendor picks a constant from the OemAutoStart checks.
 */
package com.taldevo.common.services.storage.files

import com.taldevo.common.services.storage.HuaweiStorageObserverHelper
import com.taldevo.common.services.storage.StorageEventHandler
import com.taldevo.common.services.storage.StorageObserverHelper
import com.taldevo.utils_internal.settings.OemAutoStart

enum class StorageVendor(
    fileStateFactory: () -> FileState2,
    storageFactory: () -> StorageEventHandler
) {
    DEFAULT({ DefaultFileStateImpl() }, { StorageObserverHelper() }),
    HUAWEI({ DefaultFileStateImpl() }, { HuaweiStorageObserverHelper() }),
    VIVO({ VivoFileStateImpl() }, { StorageObserverHelper() });

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still create one instance.
     */
    private val fileStateProvider = lazy(fileStateFactory)
    private val storageProvider = lazy(storageFactory)
    val vendorFileState: FileState2 get() = fileStateProvider.value
    val vendorStorage: StorageEventHandler get() = storageProvider.value

    companion object {
        fun detectVendor(): StorageVendor = when {
            // The checks run in order, so a device that passes both the Huawei and Vivo checks
            // gets HUAWEI.
            OemAutoStart.isHuawei() -> HUAWEI
            OemAutoStart.isVivo() -> VIVO
            else -> DEFAULT
        }
    }
}
