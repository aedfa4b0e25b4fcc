/*
 * Notifies the running app about an MMS push while the RTC session is connected. It checks
 * authorization, connection, mute and pairing. It then sends a broadcast, limited to this app's
 * package, that carries the sender address. A missing or blank address means no broadcast.
 */
package com.taldevo.webphone.services.sms.logic;

import android.content.Context;
import android.content.Intent;

import app.log.Logger2;
import com.google.android.mms_scr.pdu.GenericPdu;
import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.services.pairing.PairingConfig;
import com.taldevo.webphone.session.RtcSession;
import com.taldevo.webrtc.CallContext;

/**
 * Send broadcast only if a connection is available.
 */
public class ForegroundMessageSender {
    private static final String TAG = "ForegroundMessage";

    private RtcSession lifeCycle;
    private SmsPreference smsPreference;
    private final PairingConfig pairConfig;

    public ForegroundMessageSender(RtcSession lifeCycle, SmsPreference smsPreference, PairingConfig pairConfig) {
        this.lifeCycle = lifeCycle;
        this.smsPreference = smsPreference;
        this.pairConfig = pairConfig;
    }

    /**
     * Returns false and leaves the intent untouched when the PDU has no sender, or when its
     * address is empty or only whitespace.
     */
    private boolean addMmsAddress(Intent intent, GenericPdu pdu) {
        String mmsAddress = pdu.getFrom() != null ? pdu.getFrom().getString() : "";
        if (mmsAddress.isBlank()) {
            Logger2.logDebug(TAG, "mmsAddress is Blank");
            return false;
        }
        intent.putExtra("extra_mms_address", mmsAddress);
        return true;
    }

    public void send(Context context, GenericPdu data) {
        Logger2.logDebug(TAG, "send");
        if (AuthStateManager.getInstance(context).getAuthState().isAuthorized() && lifeCycle.getState() == CallContext.ConnectionState.CONNECTED && !smsPreference.isMuted() && pairConfig.isPairingEstablished()) {
            Intent intent = new Intent("com.taldevo.bluephone.action.FETCH_MMS_ACTION");
            // Setting the package means the broadcast reaches only receivers inside this app.
            intent.setPackage(context.getPackageName());
            if (!addMmsAddress(intent, data)) {
                Logger2.logDebug(TAG, "not sending broadcast, blank data");
                return;
            }
            context.sendBroadcast(intent);
            Logger2.logDebug(TAG, "job sent");
        }
    }
}
