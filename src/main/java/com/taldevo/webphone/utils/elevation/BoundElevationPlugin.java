/*
 * Holds a plugin client obtained from a bound service and unbinds that service on destroy when its
 * unbind policy allows.
 */
package com.taldevo.webphone.utils.elevation;

import android.content.Context;
import android.content.ServiceConnection;

import com.taldevo.plugin.PluginClientInterface;

import app.log.Logger2;

public class BoundElevationPlugin implements ElevationHandle {
    private static final String TAG = "ElevationPlugin";
    private final Context context;
    private final PluginClientInterface plugin;
    private ServiceConnection connection;
    private UnbindPolicy shouldUnbind;

    BoundElevationPlugin(Context context, PluginClientInterface plugin, UnbindPolicy shouldUnbind, ServiceConnection connection) {
        this.plugin = plugin;
        this.context = context;
        this.connection = connection;
        this.shouldUnbind = shouldUnbind;
    }

    @Override
    public synchronized void destroy() {
        Logger2.logDebug(TAG, "destroy");
        // The policy is consulted only while a connection remains, because each call to the
        // manager's policy releases one reference; after unbinding, the null connection makes
        // later calls no-ops.
        if (connection == null || !shouldUnbind.shouldUnbind()) {
            return;
        }
        Logger2.logDebug(TAG, "destroy - unbind connection");
        context.unbindService(connection);
        connection = null;
    }

    @Override
    public PluginClientInterface getPlugin() {
        return plugin;
    }
}
