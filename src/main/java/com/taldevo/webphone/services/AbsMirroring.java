package com.taldevo.webphone.services;

import com.taldevo.proto.rpc.services.mirroring.Mirroring;
import com.taldevo.webphone.services.session.SessionController;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The mirroring service as the privileged extras see it: besides the RPC methods it tells its
 * listeners when the phone's screen starts and stops being mirrored.
 */
public abstract class AbsMirroring extends Mirroring implements SessionController {

    public interface MirroringStateListener {
        void onMirroringStateChanged(boolean mirroring);
    }

    private final CopyOnWriteArraySet<MirroringStateListener> stateListeners = new CopyOnWriteArraySet<>();

    public void addStateListener(MirroringStateListener listener) {
        stateListeners.add(listener);
    }

    public void removeStateListener(MirroringStateListener listener) {
        stateListeners.remove(listener);
    }

    protected void notifyMirroringState(boolean mirroring) {
        for (MirroringStateListener listener : stateListeners) {
            listener.onMirroringStateChanged(mirroring);
        }
    }
}
