package com.taldevo.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The signature plugin's privileged operations, reached through the binder that
 * {@link PluginInterface#getPluginClient} returns. ElevationManager hands it out in an
 * ElevationHandle.
 */
public interface PluginClientInterface extends IInterface {

    abstract class ClientStub extends Binder implements PluginClientInterface {
        private static final String DESCRIPTOR = "com.taldevo.plugin.PluginClientInterface";

        protected ClientStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object in the plugin's own process, else a proxy over the binder. */
        public static PluginClientInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PluginClientInterface) {
                return (PluginClientInterface) local;
            }
            return () -> binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
