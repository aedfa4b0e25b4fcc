package com.taldevo.plugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.InputEvent;

/**
 * The signature plugin's privileged operations, reached through the binder that
 * {@link PluginInterface#getPluginClient} returns. ElevationManager hands it out in an
 * ElevationHandle.
 */
public interface PluginClientInterface extends IInterface {

    void freezeRotation(int rotation) throws RemoteException;

    void thawRotation() throws RemoteException;

    void startHotspot(HotspotStartCallback callback) throws RemoteException;

    void stopHotspot() throws RemoteException;

    /** Injects a touch, mouse or key event as the system's input does. */
    void injectInputEvent(InputEvent event) throws RemoteException;

    void setElasticUiEnabled(boolean enabled) throws RemoteException;

    abstract class ClientStub extends Binder implements PluginClientInterface {
        private static final String DESCRIPTOR = "com.taldevo.plugin.PluginClientInterface";
        static final int TRANSACTION_FREEZE_ROTATION = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_THAW_ROTATION = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_START_HOTSPOT = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_STOP_HOTSPOT = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_INJECT_INPUT_EVENT = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_SET_ELASTIC_UI_ENABLED = IBinder.FIRST_CALL_TRANSACTION + 5;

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
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_FREEZE_ROTATION:
                    data.enforceInterface(DESCRIPTOR);
                    freezeRotation(data.readInt());
                    break;
                case TRANSACTION_THAW_ROTATION:
                    data.enforceInterface(DESCRIPTOR);
                    thawRotation();
                    break;
                case TRANSACTION_START_HOTSPOT:
                    data.enforceInterface(DESCRIPTOR);
                    startHotspot(HotspotStartCallback.HotspotStartCallbackStub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_STOP_HOTSPOT:
                    data.enforceInterface(DESCRIPTOR);
                    stopHotspot();
                    break;
                case TRANSACTION_INJECT_INPUT_EVENT:
                    data.enforceInterface(DESCRIPTOR);
                    injectInputEvent(data.readTypedObject(InputEvent.CREATOR));
                    break;
                case TRANSACTION_SET_ELASTIC_UI_ENABLED:
                    data.enforceInterface(DESCRIPTOR);
                    setElasticUiEnabled(data.readInt() != 0);
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements PluginClientInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private interface Writer {
                void write(Parcel data);
            }

            private void call(int code, Writer writer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writer.write(data);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void freezeRotation(int rotation) throws RemoteException {
                call(TRANSACTION_FREEZE_ROTATION, data -> data.writeInt(rotation));
            }

            @Override
            public void thawRotation() throws RemoteException {
                call(TRANSACTION_THAW_ROTATION, data -> { });
            }

            @Override
            public void startHotspot(HotspotStartCallback callback) throws RemoteException {
                call(TRANSACTION_START_HOTSPOT,
                        data -> data.writeStrongBinder(callback != null ? callback.asBinder() : null));
            }

            @Override
            public void stopHotspot() throws RemoteException {
                call(TRANSACTION_STOP_HOTSPOT, data -> { });
            }

            @Override
            public void injectInputEvent(InputEvent event) throws RemoteException {
                call(TRANSACTION_INJECT_INPUT_EVENT, data -> data.writeTypedObject(event, 0));
            }

            @Override
            public void setElasticUiEnabled(boolean enabled) throws RemoteException {
                call(TRANSACTION_SET_ELASTIC_UI_ENABLED, data -> data.writeInt(enabled ? 1 : 0));
            }
        }
    }
}
