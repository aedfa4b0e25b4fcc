package com.taldevo.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder callback through which the signature plugin reports a hotspot start: the network's
 * name and key, or a failure.
 */
public interface HotspotStartCallback extends IInterface {

    void onSuccess(String ssid, String psk) throws RemoteException;

    void onFailure() throws RemoteException;

    /** The app's side of the callback; the plugin calls it over the binder, through {@link #asInterface}. */
    abstract class HotspotStartCallbackStub extends Binder implements HotspotStartCallback {
        static final String DESCRIPTOR = "com.taldevo.plugin.HotspotStartCallback";
        static final int TRANSACTION_ON_SUCCESS = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_ON_FAILURE = IBinder.FIRST_CALL_TRANSACTION + 1;

        protected HotspotStartCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object in the app's own process, else a proxy over the binder. */
        public static HotspotStartCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof HotspotStartCallback) {
                return (HotspotStartCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_ON_SUCCESS:
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_ON_FAILURE:
                    data.enforceInterface(DESCRIPTOR);
                    onFailure();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements HotspotStartCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onSuccess(String ssid, String psk) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(ssid);
                    data.writeString(psk);
                    remote.transact(TRANSACTION_ON_SUCCESS, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailure() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_ON_FAILURE, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
