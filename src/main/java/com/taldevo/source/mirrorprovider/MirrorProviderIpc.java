package com.taldevo.source.mirrorprovider;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder listener through which MirrorProviderActivity reports the user's answer to the
 * screen-capture request: the capture grant (result code and data), a refusal, or an attempt that
 * was interrupted before an answer.
 */
public interface MirrorProviderIpc extends IInterface {

    boolean isAlive() throws RemoteException;

    void onSuccess(int resultCode, Intent data) throws RemoteException;

    void onAttemptInterrupted() throws RemoteException;

    void onFailure(int reason) throws RemoteException;

    /** The requester's side; the activity calls it through {@link #asInterface}. */
    abstract class MirrorProviderListenerStub extends Binder implements MirrorProviderIpc {
        private static final String DESCRIPTOR = "com.taldevo.source.mirrorprovider.MirrorProviderIpc";
        static final int TRANSACTION_IS_ALIVE = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_ON_SUCCESS = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_ON_ATTEMPT_INTERRUPTED = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_ON_FAILURE = IBinder.FIRST_CALL_TRANSACTION + 3;

        protected MirrorProviderListenerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local listener in the requester's process, else a proxy over the binder. */
        public static MirrorProviderIpc asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof MirrorProviderIpc) {
                return (MirrorProviderIpc) local;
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
                case TRANSACTION_IS_ALIVE:
                    data.enforceInterface(DESCRIPTOR);
                    boolean alive = isAlive();
                    reply.writeNoException();
                    reply.writeInt(alive ? 1 : 0);
                    return true;
                case TRANSACTION_ON_SUCCESS:
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess(data.readInt(), data.readTypedObject(Intent.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_ON_ATTEMPT_INTERRUPTED:
                    data.enforceInterface(DESCRIPTOR);
                    onAttemptInterrupted();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_ON_FAILURE:
                    data.enforceInterface(DESCRIPTOR);
                    onFailure(data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements MirrorProviderIpc {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } finally {
                    data.recycle();
                }
            }

            private Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public boolean isAlive() throws RemoteException {
                Parcel reply = call(TRANSACTION_IS_ALIVE, request());
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void onSuccess(int resultCode, Intent intent) throws RemoteException {
                Parcel data = request();
                data.writeInt(resultCode);
                data.writeTypedObject(intent, 0);
                call(TRANSACTION_ON_SUCCESS, data).recycle();
            }

            @Override
            public void onAttemptInterrupted() throws RemoteException {
                call(TRANSACTION_ON_ATTEMPT_INTERRUPTED, request()).recycle();
            }

            @Override
            public void onFailure(int reason) throws RemoteException {
                Parcel data = request();
                data.writeInt(reason);
                call(TRANSACTION_ON_FAILURE, data).recycle();
            }
        }
    }
}
