/*
 * Gates queuing of a received message. The data goes to the job queue only when four conditions
 * hold: the user is authorized, the RTC session is not connected, SMS is not muted and pairing is
 * established. In any other state the message is dropped without further action.
 */
package com.taldevo.webphone.services.sms.logic;

import android.content.Context;

import app.log.Logger2;
import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.services.pairing.PairingConfig;
import com.taldevo.webphone.session.RtcSession;
import com.taldevo.webrtc.CallContext;
import ui.Consumer2;

/**
 * Forward messages to job service only if a connection is not available.
 */
public class BackgroundMessageSender<T> {
    private static final String TAG = "BackgroundMessage";

    private Consumer2<T> jobServiceQueue;
    private RtcSession lifeCycle;
    private SmsPreference smsPreference;
    private final PairingConfig pairConfig;

    public BackgroundMessageSender(RtcSession lifeCycle,
                                   Consumer2<T> jobServiceQueue,
                                   SmsPreference smsPreference,
                                   PairingConfig pairConfig) {
        this.lifeCycle = lifeCycle;
        this.jobServiceQueue = jobServiceQueue;
        this.smsPreference = smsPreference;
        this.pairConfig = pairConfig;
    }

    public void send(Context context, T data) {
        Logger2.logDebug(TAG, "send");
        // The connection check is the inverse of ForegroundMessageSender's, so the two split
        // delivery by whether a live session exists.
        if (AuthStateManager.getInstance(context).getAuthState().isAuthorized() && lifeCycle.getState() != CallContext.ConnectionState.CONNECTED && !smsPreference.isMuted() && pairConfig.isPairingEstablished()) {
            jobServiceQueue.accept(data);
            Logger2.logDebug(TAG, "job sent");
        }
    }
}
