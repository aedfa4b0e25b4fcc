/*
 * Creates the connection name repository from the shared raw data source, wrapping that source in
 * the pairing-config cache on emulators and debug builds.
 */
package com.taldevo.webphone.session

import android.content.Context
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.utils.DeviceVersionChecks

object ConnectionNameRepositoryFactory {
    internal fun createRepository(context: Context): ConnectionNameRepository {
        var connectionNameDataSource: HubSession = ConnectionNameDataSource.getOrCreate(context)
        if (DeviceVersionChecks.isEmulator() || DeviceVersionChecks.isDebugBuild()) {
            connectionNameDataSource = CachedConnectionNameDataSource(
                connectionNameSource = connectionNameDataSource,
                pairConfig = PairingConfigImpl()
            )
        }
        // Because the repository is a single instance, the wrapping choice made on the first call
        // is the one kept for the process.
        return ConnectionNameRepository.getOrCreate(connectionNameDataSource)
    }
}
