/*
 * A hand-written Binder interface through which a client drives a notification listener in another
 * process. The client can connect and disconnect, list and look up notifications, dismiss or
 * cancel them, register a callback binder, and run or reply to actions, with outcomes sent back
 * through NotificationActionCallback. NotificationListenerStub unpacks each incoming call in
 * onTransact and dispatches it to the abstract methods. NotificationListenerProxy packs the same
 * arguments into a Parcel and calls transact with the matching TRANSACTION constant. For each
 * code, the proxy's write order and the stub's read order must agree exactly, including the
 * presence flag ParcelableHelper places before a nullable Parcelable.
 */
package com.taldevo.common.services.notifications;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface NotificationListener extends IInterface {
    /**
     * The token the proxy writes first on every call and the stub checks. Unlike the callback
     * interface, both sides here use this constant.
     */
    public static final String DESCRIPTOR = "com.taldevo.common.services.notifications.INotificationListener";

    void connect() throws RemoteException;

    void disconnect() throws RemoteException;

    /**
     * Keyed lookups below take the same string key that identifies a notification in this list's
     * entries.
     */
    NotificationProperty[] getActiveNotifications() throws RemoteException;

    NotificationRank getNotification(String key) throws RemoteException;

    void dismiss(String key) throws RemoteException;

    int getPriority(String key) throws RemoteException;

    void cancel(String key) throws RemoteException;

    /**
     * Takes a raw IBinder rather than a typed interface. The stub passes it on unwrapped, so the
     * implementation decides which interface to wrap it in.
     */
    void registerCallback(IBinder callback) throws RemoteException;

    /**
     * The result of the action arrives later through callback, not as a return value.
     */
    void replyToAction(String key, int actionIndex, boolean wearable, String reply, NotificationActionCallback callback) throws RemoteException;

    void performAction(String key, boolean wearable, NotificationActionInfo actionInfo, NotificationActionCallback callback) throws RemoteException;

    Uri getIconUri(String key) throws RemoteException;

    /**
     * Encodes a nullable Parcelable as an int flag, 1 for present and 0 for absent, followed by
     * the object's own fields when present. The stub and proxy both go through this class for
     * NotificationRank, Uri and NotificationActionInfo, so both sides see the same layout.
     */
    public static class ParcelableHelper {
        /**
         * Takes a raw Creator, so the result is an Object. Each caller casts it to the type whose
         * CREATOR it passed; for example, NotificationRank.CREATOR is cast to NotificationRank.
         */
        static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readNullableParcelable(parcel, creator);
        }

        static void writeParcelable(Parcel parcel, Parcelable parcelable, int flag) {
            writeNullableParcelable(parcel, parcelable, flag);
        }

        // Reads a presence flag, then the object if present
        private static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            int isPresent = parcel.readInt();

            // Any nonzero flag counts as present. The creator then continues reading from the same
            // position, right after the flag.
            return 0 != isPresent ? creator.createFromParcel(parcel) : null;
        }

        private static <T extends Parcelable> void writeNullableParcelable(Parcel parcel,
                                                                           T parcelable,
                                                                           int parcelableFlags) {
            // Example: null writes only the int 0, while an object writes the int 1 followed by
            // whatever its writeToParcel emits. The reader must consume exactly that much, or
            // every later field shifts.
            if (null != parcelable) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * A do-nothing implementation: void calls return, queries give null or 0, and asBinder returns
     * null.
     */
    class NotificationListenerDefault implements NotificationListener {
        @Override
        public void connect() throws RemoteException {

        }

        @Override
        public void disconnect() throws RemoteException {

        }

        @Override
        public NotificationProperty[] getActiveNotifications() throws RemoteException {
            return null;
        }

        @Override
        public NotificationRank getNotification(String key) throws RemoteException {
            return null;
        }

        @Override
        public void dismiss(String key) throws RemoteException {

        }

        @Override
        public int getPriority(String key) throws RemoteException {
            return 0;
        }

        @Override
        public void cancel(String key) throws RemoteException {

        }

        @Override
        public void registerCallback(IBinder callback) throws RemoteException {

        }

        @Override
        public void replyToAction(String key, int actionIndex, boolean wearable, String reply, NotificationActionCallback callback) throws RemoteException {

        }

        @Override
        public void performAction(String key, boolean wearable, NotificationActionInfo actionInfo, NotificationActionCallback callback) throws RemoteException {

        }

        @Override
        public Uri getIconUri(String key) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class NotificationListenerStub extends Binder implements NotificationListener {
        public NotificationListenerStub() {
            // Registering under DESCRIPTOR lets asInterface return this object directly to callers
            // in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static NotificationListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // Callers in the same process get the stub itself and skip parceling. Any other
                // binder is wrapped in a proxy whose calls cross Binder.
                return (iin != null && iin instanceof NotificationListener ? (NotificationListener)iin : new NotificationListenerStub.NotificationListenerProxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if(code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                // Every TRANSACTION code from 1 to 11 is in the user call range, so every
                // interface call has its token checked. A mismatch throws a SecurityException
                // before any argument is read.
                data.enforceInterface(DESCRIPTOR);
            }

            // Codes do not follow declaration order: 2 is getActiveNotifications and 3 is
            // disconnect. The TRANSACTION constants hold them for this switch and the proxy's
            // transact calls.
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_connect:
                    this.connect();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getActiveNotifications:
                    // writeNoException must come before the result, because the proxy calls
                    // readException before reading anything else.
                    NotificationProperty[] _arg = this.getActiveNotifications();
                    reply.writeNoException();
                    // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE. A null array travels as a length of
                    // -1, which createTypedArray on the proxy turns back into null.
                    reply.writeTypedArray(_arg, 1);
                    return true;
                case TRANSACTION_disconnect:
                    this.disconnect();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getPriority:
                    String _arg5 = data.readString();
                    // The key is the only argument, and the priority comes back as a plain int
                    // after the no-exception marker.
                    int _result = this.getPriority(_arg5);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_getNotification:
                    String _arg4 = data.readString();
                    NotificationRank _result2 = this.getNotification(_arg4);
                    reply.writeNoException();
                    // Written behind a presence flag, so a null rank from getNotification reaches
                    // the proxy as null instead of failing.
                    ParcelableHelper.writeParcelable(reply, _result2, 1);
                    return true;
                case TRANSACTION_getIconUri:
                    String _arg3 = data.readString();
                    Uri _result3 = this.getIconUri(_arg3);
                    reply.writeNoException();
                    // Same presence-flag layout as the rank, read back on the proxy with
                    // Uri.CREATOR.
                    ParcelableHelper.writeParcelable(reply, _result3, 1);
                    return true;
                case TRANSACTION_registerCallback:
                    IBinder _arg2 = data.readStrongBinder();
                    // Passed on as a raw binder. No asInterface wrapping happens here, unlike the
                    // action callbacks below.
                    this.registerCallback(_arg2);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_dismiss:
                    String _arg1 = data.readString();
                    this.dismiss(_arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_cancel:
                    String _arg0 = data.readString();
                    this.cancel(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_replyToAction:
                    // Read order mirrors the proxy: key, action index, wearable as an int, reply
                    // text, then the callback binder.
                    String _arg00 = data.readString();
                    int _arg1_ = data.readInt();
                    boolean _arg2_ = data.readInt() != 0;
                    String _arg3_ = data.readString();
                    // asInterface turns a null binder into a null callback, and a binder from
                    // another process into a proxy that can call onResult back across processes.
                    NotificationActionCallback _arg4_ = NotificationActionCallback.NotificationActionCallbackStub.asInterface(data.readStrongBinder());
                    this.replyToAction(_arg00, _arg1_, _arg2_, _arg3_, _arg4_);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_performAction:
                    String _arg00_ = data.readString();
                    boolean _arg1__ = data.readInt() != 0;
                    // Arrives behind a presence flag, so a null actionInfo sent by the proxy
                    // reaches performAction as null.
                    NotificationActionInfo _arg2__ = (NotificationActionInfo) ParcelableHelper.readParcelable(data, NotificationActionInfo.CREATOR);
                    NotificationActionCallback _arg3__ = NotificationActionCallback.NotificationActionCallbackStub.asInterface(data.readStrongBinder());
                    this.performAction(_arg00_, _arg1__, _arg2__, _arg3__);
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not listed here, including unknown ones, fall through to Binder's own
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Shared by the switch above and the proxy's transact calls. A renumbered constant stays
         * consistent on both sides only because neither side uses raw numbers.
         */
        static final int TRANSACTION_connect = 1;
        static final int TRANSACTION_getActiveNotifications = 2;
        static final int TRANSACTION_disconnect = 3;
        static final int TRANSACTION_getPriority = 4;
        static final int TRANSACTION_getNotification = 5;
        static final int TRANSACTION_getIconUri = 6;
        static final int TRANSACTION_registerCallback = 7;
        static final int TRANSACTION_dismiss = 8;
        static final int TRANSACTION_cancel = 9;
        static final int TRANSACTION_replyToAction = 10;
        static final int TRANSACTION_performAction = 11;

        private static class NotificationListenerProxy implements NotificationListener {
            /**
             * The binder of the remote stub. asBinder returns it, so passing this proxy on hands
             * over the original binder rather than a new one.
             */
            private IBinder remote;

            NotificationListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void connect() throws RemoteException {
                // Each proxy method takes two pooled Parcels and returns them in finally, even if
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make every proxy call synchronous. The calling thread blocks until
                    // the stub's method returns.
                    this.remote.transact(TRANSACTION_connect, data, reply, 0);
                    // Rethrows an exception that the remote side recorded in place of the
                    // no-exception marker.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void disconnect() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(TRANSACTION_disconnect, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The only call whose reply is an array. Its element type is read back with
             * NotificationProperty.CREATOR.
             */
            public NotificationProperty[] getActiveNotifications() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                NotificationProperty[] _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(TRANSACTION_getActiveNotifications, data, reply, 0);
                    reply.readException();
                    // Must follow readException, because the stub writes the exception marker
                    // before the array.
                    _result = reply.createTypedArray(NotificationProperty.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            public NotificationRank getNotification(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                NotificationRank _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    this.remote.transact(TRANSACTION_getNotification, data, reply, 0);
                    reply.readException();
                    // Reads the presence flag and then, if it is nonzero, the rank's fields. A
                    // missing notification comes back as null.
                    _result = (NotificationRank) ParcelableHelper.readParcelable(reply, NotificationRank.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int getPriority(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    this.remote.transact(TRANSACTION_getPriority, data, reply, 0);
                    reply.readException();
                    // A plain int follows the marker, with no presence flag, so there is no null
                    // case.
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            public Uri getIconUri(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Uri _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    this.remote.transact(TRANSACTION_getIconUri, data, reply, 0);
                    reply.readException();
                    // Uri uses the same presence-flag encoding, so a key without an icon can come
                    // back as null.
                    _result = (Uri) ParcelableHelper.readParcelable(reply, Uri.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            /**
             * dismiss and cancel send the same layout, only the key, and differ solely in their
             * transaction code.
             */
            public void dismiss(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    this.remote.transact(TRANSACTION_dismiss, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void registerCallback(IBinder callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The binder is sent as a strong reference. The stub receives it through
                    // readStrongBinder in the same position.
                    data.writeStrongBinder(callback);
                    this.remote.transact(TRANSACTION_registerCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();

                }

            }

            public void cancel(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    this.remote.transact(TRANSACTION_cancel, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void replyToAction(String key, int actionIndex, boolean wearable, String reply, NotificationActionCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                // The parameter named reply holds the user's reply text, so the reply Parcel is
                // named _reply here.
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeInt(actionIndex);
                    data.writeInt(wearable ? 1 : 0);
                    data.writeString(reply);
                    // Writes callback.asBinder(), or a null binder when callback is null. A
                    // NotificationActionCallbackDefault also arrives as null on the other side,
                    // because its asBinder is null.
                    data.writeStrongInterface(callback);
                    this.remote.transact(TRANSACTION_replyToAction, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }

            }

            public void performAction(String key, boolean wearable, NotificationActionInfo actionInfo, NotificationActionCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeInt(wearable ? 1 : 0);
                    // Flag 0 here, because this is an argument, while the stub's return values use
                    // flag 1.
                    ParcelableHelper.writeParcelable(data, actionInfo, 0);
                    // The callback comes last, matching the stub, which reads the action info
                    // before the callback binder.
                    data.writeStrongInterface(callback);
                    this.remote.transact(TRANSACTION_performAction, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
