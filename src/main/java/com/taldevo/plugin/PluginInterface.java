package com.taldevo.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of the signature plugin's service (com.taldevo.signatureplugin.PluginService,
 * bound by ElevationManager): hands out the client interface of the plugin's privileged operations.
 * The token binder identifies the caller to the plugin.
 */
public interface PluginInterface extends IInterface {

    PluginClientInterface getPluginClient(IBinder token) throws RemoteException;

    abstract class PluginStub extends Binder implements PluginInterface {
        private static final String DESCRIPTOR = "com.taldevo.plugin.PluginInterface";
        static final int TRANSACTION_GET_PLUGIN_CLIENT = IBinder.FIRST_CALL_TRANSACTION;

        protected PluginStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object in the plugin's own process, else a proxy over the binder. */
        public static PluginInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PluginInterface) {
                return (PluginInterface) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_GET_PLUGIN_CLIENT) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            PluginClientInterface client = getPluginClient(data.readStrongBinder());
            reply.writeNoException();
            reply.writeStrongBinder(client != null ? client.asBinder() : null);
            return true;
        }

        private static class Proxy implements PluginInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public PluginClientInterface getPluginClient(IBinder token) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(token);
                    remote.transact(TRANSACTION_GET_PLUGIN_CLIENT, data, reply, 0);
                    reply.readException();
                    return PluginClientInterface.ClientStub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
