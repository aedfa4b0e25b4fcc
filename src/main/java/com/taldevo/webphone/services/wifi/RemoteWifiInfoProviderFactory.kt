/*
 * Builds a RemoteWifiInfoProvider backed by a WifiServiceProxy that posts to the given looper.
 */
package com.taldevo.webphone.services.wifi

import android.os.Looper
import wifiapi.RemoteWifiInfo

object RemoteWifiInfoProviderFactory {
    fun createProvider(looper: Looper): RemoteWifiInfo {
        return RemoteWifiInfoProvider(WifiServiceProxy(looper))
    }
}
