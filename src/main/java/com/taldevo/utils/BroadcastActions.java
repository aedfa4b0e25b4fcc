package com.taldevo.utils;

import android.content.Context;

/**
 * Actions carry the package name, so apps with different package names never share them.
 */
public class BroadcastActions {
  public static String getGlobalAccessAction(Context context) {
    return context.getPackageName() + ".ACCESS_TALDEVO_COMPONENTS_GLOBAL_NEW";
  }

  public static String getSmsBroadcastAction(Context context) {
    return context.getPackageName() + ".SMS_BROADCAST";
  }
}
