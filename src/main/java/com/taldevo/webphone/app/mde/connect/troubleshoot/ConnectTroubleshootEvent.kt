/*
 * Events sent from the troubleshoot screen; the only one carries the text to share.
 */
package com.taldevo.webphone.app.mde.connect.troubleshoot

sealed class ConnectTroubleshootEvent {
    class ShareTextEvent(val shareText: String) : ConnectTroubleshootEvent()
}
