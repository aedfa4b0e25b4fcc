package com.taldevo.common.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.log.Logger2;

/**
 * Asks a component for one of its binders by broadcast and hands the answer back on a Messenger.
 * The request carries the Messenger under "messenger" inside the "messenger_bundle" extra, and the
 * reply carries the binder under "binder" in a Bundle (Message.obj), as the notification listener's
 * init handshake does.
 */
public final class ServiceBinderRequest {
    private static final String TAG = "ServiceBinderRequest";

    public interface Callback {
        void onBinder(IBinder binder);
    }

    private ServiceBinderRequest() {
    }

    /** Sends the request for the given action; the reply arrives on the caller's looper. */
    public static void request(Context context, String action, String permission, final Callback callback) {
        Messenger messenger = new Messenger(new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Bundle bundle = (Bundle) msg.obj;
                callback.onBinder(bundle == null ? null : bundle.getBinder("binder"));
            }
        });
        Bundle input = new Bundle();
        input.putBinder("messenger", messenger.getBinder());
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("messenger_bundle", input);
        context.sendBroadcast(intent, permission);
    }

    /** Answers a request with the binder; a request without a Messenger gets no answer. */
    public static void replyWithBinder(Intent intent, IBinder binder) {
        Bundle input = intent.getBundleExtra("messenger_bundle");
        IBinder messengerBinder = input == null ? null : input.getBinder("messenger");
        if (messengerBinder == null) {
            Logger2.logWarn(TAG, "replyWithBinder: no messenger in " + intent.getAction());
            return;
        }
        Message msg = new Message();
        Bundle reply = new Bundle();
        reply.putBinder("binder", binder);
        msg.obj = reply;
        try {
            new Messenger(messengerBinder).send(msg);
        } catch (RemoteException e) {
            Logger2.logErrorWithException(TAG, "replyWithBinder failed", e);
        }
    }
}
