/*
 * Short-lived activity that asks the system to make the device discoverable and returns the
 * outcome through a Messenger. onCreate lets the window show over the lock screen and turn the
 * screen on, reads the reply binder and duration from the intent, starts the system discoverable
 * request for a result, and then creates the helper. onActivityResult maps the system result to
 * RESULT_GRANTED or RESULT_DENIED, sends it to the helper and the Messenger, then finishes.
 */
package com.taldevo.webphone.permissions.bluetooth;

import analytics.OnboardingListener;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.taldevo.webphone.services.bluetooth.BluetoothStatus;
import com.taldevo.webphone.services.bluetooth.DefaultBluetoothStatus;

import factory.ServiceFactory;

import app.log.Logger2;

public class BluetoothPermissionActivity extends Activity {
	public static final String BUNDLE_EXTRA = "com.taldevo.webphone.permissions.bluetooth.BUNDLE_EXTRA";
	public static final String MESSENGER_KEY = "com.taldevo.webphone.permissions.bluetooth.MESSENGER_KEY";
	public static final String BT_DISCOVERABLE_DURATION_EXTRA = "com.taldevo.webphone.permissions.bluetooth.BT_DISCOVERABLE_DURATION_EXTRA";
	/**
	 * Used as Message.what codes that DiscoveryHandler switches on.
	 */
	public static final int RESULT_GRANTED = 100;
	public static final int RESULT_DENIED = 101;
	private static final String TAG = "BluetoothPermissionActivity";
	private static final int REQUEST_DISCOVERABLE = 42;
	private Messenger replyMessenger;
	private BluetoothStatus service;
	private int discoverableDuration;
	private OnboardingListener helper;

	/**
	 * finish does not stop onCreate, so with a missing bundle or binder the request still starts
	 * and replyMessenger stays null; sendResult then only logs.
	 */
	private void parseRequestExtras() {
		Bundle bundle = getIntent().getBundleExtra(BUNDLE_EXTRA);
		if (bundle == null) {
			Logger2.logWarn(TAG, "no request bundle.");
			finish();
			return;
		}
		IBinder binder = bundle.getBinder(MESSENGER_KEY);
		if (binder == null) {
			Logger2.logWarn(TAG, "no messenger binder.");
			finish();
			return;
		}
		replyMessenger = new Messenger(binder);
		// Defaults to 0 when the extra is absent.
		discoverableDuration = getIntent().getIntExtra(BT_DISCOVERABLE_DURATION_EXTRA, 0);
	}

	private void requestDiscoverability() {
		Logger2.logDebug(TAG, "requestDiscoverability");
		Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
		intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, discoverableDuration);
		startActivityForResult(intent, REQUEST_DISCOVERABLE);
	}

	private void sendResult(int state) {
		// The helper is told before the Messenger check, so it still gets the result when there is
		// no reply channel.
		helper.onBluetoothPermissionChanged(state == RESULT_GRANTED);
		if (replyMessenger == null) {
			Logger2.logDebug(TAG, "updateListener no messenger found.");
			return;
		}

		Message msg = Message.obtain();
		msg.what = state;

		try {
			replyMessenger.send(msg);
			Logger2.logDebug(TAG, "message sent to messenger.");
		} catch (RemoteException e) {
			Logger2.logWarn(TAG, "remote exception : " + e.getMessage());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger2.logDebug(TAG, "onActivityResult: " + resultCode + " requestCode: " + requestCode);

		if (requestCode == REQUEST_DISCOVERABLE) {
			// The discoverable request returns RESULT_CANCELED on refusal and the granted duration
			// otherwise, so any other code counts as granted. Example: a result of 600 gives
			// RESULT_GRANTED.
			sendResult(resultCode != Activity.RESULT_CANCELED ? RESULT_GRANTED : RESULT_DENIED);
		}
		// Finishes for any request code, including results it does not recognise.
		finish();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
			| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
			| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		service = new DefaultBluetoothStatus();
		parseRequestExtras();
		requestDiscoverability();
		// Set after the request starts; this is still in time because onActivityResult is
		// delivered on the main thread only after onCreate returns, so sendResult finds the helper
		// set.
		helper = ServiceFactory.createSyncService(getApplicationContext());
	}
}
