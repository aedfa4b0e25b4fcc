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

    /** The app's side of the callback; the plugin calls it over the binder. */
    abstract class HotspotStartCallbackStub extends Binder implements HotspotStartCallback {
        static final String DESCRIPTOR = "com.taldevo.plugin.HotspotStartCallback";
        static final int TRANSACTION_ON_SUCCESS = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_ON_FAILURE = IBinder.FIRST_CALL_TRANSACTION + 1;

        protected HotspotStartCallbackStub() {
            attachInterface(this, DESCRIPTOR);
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
    }
}
