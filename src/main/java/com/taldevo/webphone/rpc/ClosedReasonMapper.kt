/*
 * Translates the call layer's disconnect reasons into the matching closed-reason values of the RPC
 * protocol, one to one.
 */
package com.taldevo.webphone.rpc

import RPC.Rpc
import com.taldevo.webrtc.CallContext

fun toRpcReason(reason: CallContext.DisconnectReason): Rpc.Closed.Reason {
    // This when is an expression with no else branch, so a new DisconnectReason constant will not
    // compile until it gets a mapping here.
    return when (reason) {
        CallContext.DisconnectReason.UserRequested -> Rpc.Closed.Reason.USER_REQUESTED
        CallContext.DisconnectReason.NewSession -> Rpc.Closed.Reason.NEW_SESSION
        CallContext.DisconnectReason.Error -> Rpc.Closed.Reason.ERROR
        CallContext.DisconnectReason.Disconnected -> Rpc.Closed.Reason.DISCONNECTED
        CallContext.DisconnectReason.BackgroundDisconnect -> Rpc.Closed.Reason.BACKGROUND_DISCONNECT
        CallContext.DisconnectReason.Unpair -> Rpc.Closed.Reason.UNPAIR
    }
}
