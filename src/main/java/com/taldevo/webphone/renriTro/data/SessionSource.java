/*
 * Adapts a WebRtcSession to the TransferRequest interface by passing each query through to the
 * session. Each instance creates its own session when it is constructed.
 */
package com.taldevo.webphone.renriTro.data;

import com.taldevo.webphone.services.TransferSignalingImpl;
import com.taldevo.webphone.session.WebRtcSession;
import com.taldevo.webphone.renriTro.logic.TransferRequest;

public class SessionSource implements TransferRequest {
    private WebRtcSession session = new WebRtcSession();

    @Override
    public boolean isReady() {
        return session.isActive();
    }

    @Override
    public String getTitle() {
        return session.getRoomId();
    }

    @Override
    public String getUrl() {
        // The URL value comes from the session's instance id.
        return session.getInstanceId();
    }

    @Override
    public TransferSignalingImpl getTransferActions() {
        return session.getService(TransferSignalingImpl.class);
    }
}
