/*
 * Defines a Binder interface that delivers notification posts and removals across processes, each
 * carrying one NotificationProperty. Stub.asInterface wraps a received IBinder and returns the
 * local object when it lives in the same process, or a Proxy2 that marshals calls otherwise.
 * Proxy2 writes the descriptor token, then a presence marker and the parcelable through
 * ParcelableHelper, and transacts with code 1 or 2. Stub.onTransact checks the token, reads the
 * parcelable back the same way and calls the matching method, so both sides must agree on
 * descriptor, codes and marker layout.
 */
package com.taldevo.common.services.notifications;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface NotificationListenerCallback extends IInterface {
    /**
     * The proxy writes this as the interface token and the stub enforces it; on a mismatch,
     * enforceInterface throws a SecurityException.
     */
    String DESCRIPTOR = "com.taldevo.common.services.notifications.INotificationListenerCallback";

    void notificationPosted(NotificationProperty notificationProperty) throws RemoteException;

    void notificationRemoved(NotificationProperty notificationProperty) throws RemoteException;

    /**
     * Encodes a possibly null parcelable as an int marker, 1 for present or 0 for null, followed
     * by the object's own data only when it is present.
     */
    class ParcelableHelper {
        static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readNullableParcelable(parcel, creator);
        }

        static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            writeNullableParcelable(parcel, parcelable, flags);
        }

        private static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            boolean present = true;
            // Any nonzero marker is read as present. Zero returns null without consuming any more
            // of the parcel.
            if (parcel.readInt() == 0) {
                present = false;
            }
            if (present) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        private static <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T value, int flags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
                return;
            }
            parcel.writeInt(0);
        }
    }

    /**
     * Subclasses implement the two callbacks, and the stub turns incoming transactions into calls
     * on them.
     */
    abstract class Stub extends Binder implements NotificationListenerCallback {
        static final int TRANSACTION_notificationPosted = 1;
        static final int TRANSACTION_notificationRemoved = 2;

        /**
         * attachInterface registers this object under the descriptor, so queryLocalInterface in
         * the same process returns it and asInterface skips the proxy.
         */
        public Stub() {
            attachInterface(this, NotificationListenerCallback.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A binder with no local interface, or one of another
         * type, is wrapped in a Proxy2.
         */
        public static NotificationListenerCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(NotificationListenerCallback.DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof NotificationListenerCallback)) {
                return new Proxy2(iBinder);
            }
            return (NotificationListenerCallback) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token is checked only for user codes from FIRST_CALL_TRANSACTION through
            // LAST_CALL_TRANSACTION; system codes such as INTERFACE_TRANSACTION fall outside that
            // range.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(NotificationListenerCallback.DESCRIPTOR);
            }
            // Binder's INTERFACE_TRANSACTION (1598968902) is answered with the descriptor
            // alone.
            if (code != INTERFACE_TRANSACTION) {
                if (code == TRANSACTION_notificationPosted) {
                    notificationPosted((NotificationProperty) ParcelableHelper.readParcelable(data, NotificationProperty.CREATOR));
                    // writeNoException lets the proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                } else if (code != TRANSACTION_notificationRemoved) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    notificationRemoved((NotificationProperty) ParcelableHelper.readParcelable(data, NotificationProperty.CREATOR));
                    reply.writeNoException();
                    return true;
                }
            } else {
                reply.writeString(NotificationListenerCallback.DESCRIPTOR);
                return true;
            }
        }

        /**
         * Marshals each call onto the remote binder and waits for its reply.
         */
        private static class Proxy2 implements NotificationListenerCallback {
            private IBinder remote;

            Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return NotificationListenerCallback.DESCRIPTOR;
            }

            @Override
            public void notificationPosted(NotificationProperty notificationProperty) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(NotificationListenerCallback.DESCRIPTOR);
                    ParcelableHelper.writeParcelable(data, notificationProperty, 0);
                    // Flags of 0 make the call synchronous, so the reply is filled before transact
                    // returns and readException rethrows any exception the stub reported.
                    this.remote.transact(TRANSACTION_notificationPosted, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool whether or not the transaction threw.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notificationRemoved(NotificationProperty notificationProperty) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(NotificationListenerCallback.DESCRIPTOR);
                    ParcelableHelper.writeParcelable(data, notificationProperty, 0);
                    this.remote.transact(TRANSACTION_notificationRemoved, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * asBinder returns null, so this inert callback has no Binder to pass across processes.
     */
    class NoOpNotificationListenerCallback implements NotificationListenerCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void notificationPosted(NotificationProperty notificationProperty) throws RemoteException {
        }

        @Override
        public void notificationRemoved(NotificationProperty notificationProperty) throws RemoteException {
        }
    }
}
