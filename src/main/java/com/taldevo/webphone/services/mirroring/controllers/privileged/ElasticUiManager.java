package com.taldevo.webphone.services.mirroring.controllers.privileged;

import android.os.RemoteException;

import com.taldevo.plugin.PluginClientInterface;
import com.taldevo.webphone.services.AbsMirroring;

import app.log.Logger2;

/**
 * Elastic UI (the phone's display follows the PC's mirroring window) through the signature plugin:
 * on while the PC has it enabled and the screen is being mirrored, off otherwise and at stop.
 */
public class ElasticUiManager implements AbsMirroring.MirroringStateListener {
    private static final String TAG = "ElasticUiManager";

    private final PluginClientInterface plugin;
    private AbsMirroring mirroring;
    private boolean enabled = false;
    private boolean mirroringActive = false;

    public ElasticUiManager(PluginClientInterface plugin) {
        this.plugin = plugin;
    }

    public void start(AbsMirroring mirroring) {
        this.mirroring = mirroring;
        mirroring.addStateListener(this);
    }

    public void stop() {
        if (mirroring != null) {
            mirroring.removeStateListener(this);
            mirroring = null;
        }
        enabled = false;
        apply();
    }

    public synchronized void setElasticUiEnabled(boolean enabled) {
        this.enabled = enabled;
        apply();
    }

    @Override
    public synchronized void onMirroringStateChanged(boolean mirroring) {
        mirroringActive = mirroring;
        apply();
    }

    private void apply() {
        boolean active = enabled && mirroringActive;
        Logger2.logDebug(TAG, "elastic UI " + (active ? "on" : "off"));
        try {
            plugin.setElasticUiEnabled(active);
        } catch (RemoteException e) {
            Logger2.logWarn(TAG, "elastic UI change failed: " + e.getMessage());
        }
    }
}
