/*
 * Turns the platform's bind result into a plugin client and reports it through an allocation
 * callback. Both connection events are posted to the given handler, so the conversion and the
 * callback run on that handler's thread. A remote error while requesting the client reports
 * failure. Otherwise the callback gets a bound handle that keeps this connection for later
 * unbinding.
 */
package com.taldevo.webphone.utils.elevation;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.taldevo.plugin.PluginClientInterface;
import com.taldevo.plugin.PluginInterface;

import app.log.Logger2;

class PluginServiceConnection implements ServiceConnection {
    private static final String TAG = "PluginServiceConnection";

    private final Handler handler;
    private final AllocationCallback callback;
    private final Context context;
    private final UnbindPolicy shouldUnbind;

    PluginServiceConnection(Context context, Handler handler, AllocationCallback callback, UnbindPolicy shouldUnbind) {
        Logger2.logDebug(TAG, "PluginServiceConnection");
        this.handler = handler;
        this.callback = callback;
        this.context = context;
        this.shouldUnbind = shouldUnbind;
    }

    private void handleConnected(ComponentName name, IBinder binder) {
        Logger2.logDebug(TAG, "onServiceConnected component: " + name + " binder: " + binder + " callback: " + callback);

        PluginClientInterface client;
        try {
            PluginInterface plugin = PluginInterface.PluginStub.asInterface(binder);
            client = plugin.getPluginClient(new Binder());
        } catch (RemoteException e) {
            this.callback.onFailure();
            return;
        }

        // Passing this connection lets the handle unbind exactly this binding once its policy
        // allows.
        this.callback.onSuccess(new BoundElevationPlugin(context, client, shouldUnbind, this));
    }

    /**
     * Disconnection is only logged; no callback is notified.
     */
    private static void handleDisconnected(ComponentName name) {
        Logger2.logDebug(TAG, "onServiceDisconnected component: " + name);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        handler.post(() -> handleConnected(componentName, binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        handler.post(() -> handleDisconnected(componentName));
    }
}
