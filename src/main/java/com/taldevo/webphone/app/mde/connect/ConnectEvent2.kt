/*
 * Closed set of connect-screen user actions, each a singleton object dispatched by
 * ConnectViewModel.handleEvent.
 */
package com.taldevo.webphone.app.mde.connect

sealed class ConnectEvent2 {
    object ScanQrCode : ConnectEvent2()
    object UsePinCode : ConnectEvent2()
    object CantFindPc : ConnectEvent2()
    object DebugMenu : ConnectEvent2()
    object DismissMismatchError : ConnectEvent2()
}
