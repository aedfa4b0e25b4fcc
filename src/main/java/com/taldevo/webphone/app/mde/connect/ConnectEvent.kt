/*
 * Events for the connect view model: show with a code, or hide.
 */
package com.taldevo.webphone.app.mde.connect

sealed class ConnectEvent {
    internal class ConnectEventShow(val code: String) : ConnectEvent()

    internal object ConnectEventHide : ConnectEvent()
}
