package com.taldevo.webphone.app.mde.connect

import app.permission2.PermissionRequestLauncher
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.Orientation2
import pair.launch.ScanListenerRegistry

/**
 * What the connect page reads from its view model, and how it hands the view model the navigation
 * and launchers of the current composition.
 */
interface ConnectViewState {
    /** True on a tablet. */
    fun isConnected(): Boolean

    fun getUiModel(): Orientation2

    /** True when the title's long press opens the debug menu. */
    fun isReady(): Boolean

    fun isLoading(): Boolean

    fun navigateTo(
        pageNavigation: PageNavigation,
        permissionRequestLauncher: PermissionRequestLauncher,
        scanIntentLauncher: ScanListenerRegistry,
        pinCodeIntentLauncher: ScanListenerRegistry
    )
}
