/*
 * A hand-written Binder interface that carries one result, onResult(boolean), back across
 * processes. NotificationActionCallbackStub is the receiving side: subclasses implement onResult,
 * and onTransact unpacks the flag from an int. NotificationActionCallbackProxy is the sending
 * side: it writes the interface token and the flag as 1 or 0, then calls transact with code 1.
 * asInterface chooses between the two: a stub in the same process is returned directly, and any
 * other binder is wrapped in a proxy.
 */
package com.taldevo.common.services.notifications;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationActionCallback extends IInterface {
    /**
     * Token that the proxy writes and the stub checks. The stub and proxy spell it out as a
     * literal rather than using this constant, so every copy must change together.
     */
    public static final String DESCRIPTOR = "com.taldevo.common.services.notifications.INotificationActionCallback";

    void onResult(boolean succeeded) throws RemoteException;

    /**
     * A no-op implementation. Its asBinder returns null, so sending it through
     * writeStrongInterface delivers a null callback to the other side.
     */
    public static class NotificationActionCallbackDefault implements NotificationActionCallback {
        @Override
        public void onResult(boolean succeeded) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class NotificationActionCallbackStub extends Binder implements NotificationActionCallback {
        public NotificationActionCallbackStub() {
            // Registering under the descriptor lets queryLocalInterface find this object, which is
            // how asInterface skips the proxy inside the same process.
            this.attachInterface(this, "com.taldevo.common.services.notifications.INotificationActionCallback");
        }

        public static NotificationActionCallback asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.taldevo.common.services.notifications.INotificationActionCallback");
                // A binder from another process has no local interface, so calls on it go through
                // the proxy and cross Binder.
                return (iin != null && iin instanceof NotificationActionCallback?(NotificationActionCallback)iin:new NotificationActionCallbackStub.NotificationActionCallbackProxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if(code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                // Only user call codes carry a token. enforceInterface throws a SecurityException
                // when the token does not match, and system codes such as INTERFACE_TRANSACTION
                // skip the check.
                data.enforceInterface("com.taldevo.common.services.notifications.INotificationActionCallback");
            }

            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.taldevo.common.services.notifications.INotificationActionCallback");
                    return true;
                case TRANSACTION_onResult:
                    // Any nonzero int reads as true, which matches the proxy's 1/0 encoding.
                    boolean succeeded = data.readInt() != 0;
                    this.onResult(succeeded);
                    // Marks the call as successful, so the proxy's readException returns normally.
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Equals FIRST_CALL_TRANSACTION, so calls with this code pass through the token check.
         */
        static final int TRANSACTION_onResult = 1;

        private static class NotificationActionCallbackProxy implements NotificationActionCallback {
            private IBinder remote;

            NotificationActionCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.taldevo.common.services.notifications.INotificationActionCallback";
            }

            public void onResult(boolean succeeded) throws RemoteException {
                // Parcels come from a shared pool. The finally block returns both to the pool even
                // when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.taldevo.common.services.notifications.INotificationActionCallback");
                    data.writeInt(succeeded?1:0);
                    // Flags 0 make this a blocking call that waits until the stub's onResult has
                    // returned.
                    this.remote.transact(TRANSACTION_onResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
