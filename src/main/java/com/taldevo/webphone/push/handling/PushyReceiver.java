/*
 * Receives push broadcasts, turns the intent extras into a string map and hands it to a dispatcher
 * built new for each broadcast.
 */
package com.taldevo.webphone.push.handling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taldevo.utils.IntentFactory;

import java.util.Map;

public class PushyReceiver extends BroadcastReceiver {
  private static final String TAG = "PushyReceiver";

  private PushDispatcher dispatcher;

  @Override
  public void onReceive(Context context, Intent intent) {
    Map<String, String> params = IntentFactory.bundleToMap(intent.getExtras());
    // A new dispatcher and new handlers are built on every broadcast; the field keeps only the
    // most recent one.
    dispatcher = PushDispatcherFactory.createDispatcher(context);
    dispatcher.dispatch(context, params);
  }
}
