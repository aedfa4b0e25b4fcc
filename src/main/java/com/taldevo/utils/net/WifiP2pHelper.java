/*
 * Manages Wi-Fi Display (WFD) settings on Wi-Fi Direct through reflection on WifiP2pManager and
 * WifiP2pWfdInfo. The setters build a WifiP2pWfdInfo, with its no-argument constructor to clear or
 * its three-int constructor to set, and invoke setWFDInfo or setDeviceName on the manager,
 * substituting a logging listener when none is given. The readers fetch the wfdInfo field of a
 * WifiP2pDevice and query control port, session availability or device type; isTaldevoPeer reads
 * mDeviceInfo instead. Reflective failures are logged and turn into 0, false or an onFailure(-1)
 * callback.
 */
package com.taldevo.utils.net;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.WifiP2pWfdInfo;

import app.log.Logger2;
import app.util.ReflectionUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WifiP2pHelper
{
  private static final String TAG = "WfdInfoAdapter";
  public static final int WFD_ZERO = 0;
  public static final int WFD_ONE = 1;
  public static final int WFD_48 = 48;
  public static final int WFD_16 = 16;
  public static final int WFD_32 = 32;
  /**
   * 4096 is 0x1000, the same bit isTaldevoPeer tests in mDeviceInfo.
   */
  public static final int WFD_SESSION_AVAILABLE_MASK = 4096;

  /**
   * Clears WFD information by passing setWFDInfo a WifiP2pWfdInfo built with its no-argument
   * constructor.
   */
  public static void unsetWfdInfo(WifiP2pManager manager, WifiP2pManager.Channel channel, final WifiP2pManager.ActionListener listener)
  {
    WifiP2pManager.ActionListener actionListener = listener;
    try
    {
      Class<?> wfdInfoClass = WifiP2pHelper.class.getClassLoader().loadClass("android.net.wifi.p2p.WifiP2pWfdInfo");
      Constructor<?> constructor = wfdInfoClass.getDeclaredConstructor(new Class[0]);
      // setAccessible lets newInstance reach the constructor even when it is not public.
      constructor.setAccessible(Boolean.valueOf(true));
      Object wfdInfo = constructor.newInstance(new Object[0]);
      if (actionListener == null)
      {
        actionListener = new WifiP2pManager.ActionListener()
        {
          @Override
          public void onFailure(int i)
          {
            Logger2.logError("WfdInfoAdapter", "Failed to set wfd information. Reason: " + i);
          }

          @Override
          public void onSuccess()
          {
            Logger2.logDebug("WfdInfoAdapter", "Successfully set wfd information");
          }
        };
      }
      Logger2.logDebug(TAG, "Calling setWFDInfo to unset WFDInfo");
      Class<?>[] args = { WifiP2pManager.Channel.class, wfdInfoClass, WifiP2pManager.ActionListener.class };
      // The method is looked up by exact parameter types; if it is absent, NoSuchMethodException
      // falls to the catch below.
      Method setWfdInfoMethod = WifiP2pManager.class.getMethod("setWFDInfo", args);
      setWfdInfoMethod.invoke(manager, channel, wfdInfo, actionListener);
    } catch (Exception ex) {
      Logger2.logError(TAG, "unable to call setWFDInfo\n" + ex.toString());
      // If the failure came before the default listener was built and the caller passed none,
      // nothing is notified; otherwise the listener receives -1.
      if (actionListener != null)
        actionListener.onFailure(-1);
    }
  }

  /**
   * Returns 0 when the device has no wfdInfo or when any reflective step throws.
   */
  public static int getControlPort(WifiP2pDevice device)
  {
    int controlPort = 0;
    try {
      ClassLoader classLoader = WifiP2pHelper.class.getClassLoader();
      Class<?> wfdInfoClass = classLoader.loadClass("android.net.wifi.p2p.WifiP2pWfdInfo");
      Field field = WifiP2pDevice.class.getDeclaredField("wfdInfo");
      Object wfdInfo = field.get(device);
      // cast checks the value is a WifiP2pWfdInfo and lets null through, which the next line
      // handles.
      wfdInfo = wfdInfoClass.cast(wfdInfo);
      if (wfdInfo == null)
        return 0;
      Method getControlPort = wfdInfoClass.getMethod("getControlPort", new Class[0]);
      controlPort = ((Integer)getControlPort.invoke(wfdInfo, new Object[0])).intValue();
    } catch (Exception ex) {
      Logger2.logDebug(TAG, ex.toString());
    }
    return controlPort;
  }

  public static boolean hasWfdInfo(WifiP2pDevice device)
  {
    try {
      ClassLoader classLoader = WifiP2pHelper.class.getClassLoader();
      Class<?> wfdInfoClass = classLoader.loadClass("android.net.wifi.p2p.WifiP2pWfdInfo");
      Field field = WifiP2pDevice.class.getDeclaredField("wfdInfo");
      Object wfdInfo = field.get(device);
      wfdInfo = wfdInfoClass.cast(wfdInfo);
      return (wfdInfo != null);
    } catch (Exception ex) {
      Logger2.logDebug(TAG, ex.toString());
    }
    return false;
  }

  /**
   * True only for device type 1; with checkAvailable the session must also be available. Type 1
   * with available false gives false when checkAvailable is set and true otherwise; any other type
   * gives false.
   */
  public static boolean isSinkAvailable(WifiP2pDevice device, boolean checkAvailable)
  {
    try {
      ClassLoader classLoader = WifiP2pHelper.class.getClassLoader();
      Class<?> wfdInfoClass = classLoader.loadClass("android.net.wifi.p2p.WifiP2pWfdInfo");
      Field field = WifiP2pDevice.class.getDeclaredField("wfdInfo");
      Object wfdInfo = field.get(device);
      wfdInfo = wfdInfoClass.cast(wfdInfo);
      if (wfdInfo == null)
      {
        Logger2.logError(TAG, "No wfdInfo data");
        return false;
      }
      Method getAvailable = wfdInfoClass.getMethod("isSessionAvailable", new Class[0]);
      boolean available = (Boolean)getAvailable.invoke(wfdInfo, new Object[0]);
      Method getDeviceType = wfdInfoClass.getMethod("getDeviceType", new Class[0]);
      int deviceType = ((Integer)getDeviceType.invoke(wfdInfo, new Object[0])).intValue();
      Logger2.logDebug(TAG, "deviceType=" + deviceType + ", available=" + available);
      if (deviceType == 1)
      {
        if (checkAvailable)
        {
          return available;
        }
        return true;
      }
    } catch (Exception ex) {
      Logger2.logError(TAG, ex.toString());
    }
    return false;
  }

  /**
   * Reads the hidden mDeviceInfo bits rather than the public getters. mDeviceInfo 0x1011 gives
   * true, 0x0011 gives false, and a null value from reflection gives false.
   */
  public static boolean isTaldevoPeer(WifiP2pDevice device)
  {
    if (device.wfdInfo == null)
    {
      Logger2.logDebug(TAG, "Peer " + device + " doesn't have wfdInfo, not taldevo peer");
      return false;
    }
    Integer info = (Integer)ReflectionUtils.getFieldValue(WifiP2pWfdInfo.class, device.wfdInfo, "mDeviceInfo");
    return (info != null) && ((info.intValue() & 0x1000) != 0);
  }

  /**
   * Renames the local Wi-Fi Direct device through the manager's setDeviceName, looked up by
   * reflection.
   */
  public static void setDeviceName(final WifiP2pManager manager, WifiP2pManager.Channel channel, final String deviceName, final WifiP2pManager.ActionListener listener)
  {
    WifiP2pManager.ActionListener actionListener = listener;
    try
    {
      if (actionListener == null)
      {
        actionListener = new WifiP2pManager.ActionListener()
        {
          @Override
          public void onFailure(int i)
          {
            Logger2.logError("WfdInfoAdapter", "unable to set wfd deviceName to " + deviceName + " reason: " + i);
          }

          @Override
          public void onSuccess()
          {
            Logger2.logDebug("WfdInfoAdapter", "successfully set wfd deviceName to " + deviceName);
          }
        };
      }
      Class<?>[] args = { WifiP2pManager.Channel.class, String.class, WifiP2pManager.ActionListener.class };
      Method setDeviceNameMethod = WifiP2pManager.class.getMethod("setDeviceName", args);
      setDeviceNameMethod.invoke(manager, channel, deviceName, actionListener);
    } catch (Exception ex) {
      Logger2.logError(TAG, "unable to call setWFDInfo\n" + ex.toString());
    }
  }

  /**
   * Builds WifiP2pWfdInfo(wfdInfoSetting, controlPort, maxConnectivity) through its three-int
   * constructor, in that argument order, and hands it to setWFDInfo.
   */
  public static void setWfdInfo(WifiP2pManager manager, WifiP2pManager.Channel channel, int wfdInfoSetting, int controlPort, int maxConnectivity, WifiP2pManager.ActionListener listener)
  {
    WifiP2pManager.ActionListener actionListener = listener;
    try {
      ClassLoader classLoader = WifiP2pHelper.class.getClassLoader();
      Class<?> wfdInfoClass = classLoader.loadClass("android.net.wifi.p2p.WifiP2pWfdInfo");
      Constructor<?> constructor = wfdInfoClass.getDeclaredConstructor(new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE });
      constructor.setAccessible(Boolean.valueOf(true));
      Object wfdInfo = constructor.newInstance(new Object[] { Integer.valueOf(wfdInfoSetting), Integer.valueOf(controlPort), Integer.valueOf(maxConnectivity) });
      if (actionListener == null)
      {
        actionListener = new WifiP2pManager.ActionListener()
        {
          @Override
          public void onFailure(int i)
          {
            Logger2.logError("WfdInfoAdapter", "Failed to set wfd information. Reason: " + i);
          }

          @Override
          public void onSuccess()
          {
            Logger2.logDebug("WfdInfoAdapter", "Successfully set wfd information");
          }
        };
      }
      Logger2.logDebug(TAG, "Calling setWFDInfo");
      Class<?>[] args = { WifiP2pManager.Channel.class, wfdInfoClass, WifiP2pManager.ActionListener.class };
      Method setWfdInfoMethod = WifiP2pManager.class.getMethod("setWFDInfo", args);
      setWfdInfoMethod.invoke(manager, channel, wfdInfo, actionListener);
    } catch (Exception ex) {
      Logger2.logError(TAG, "unable to call setWFDInfo\n" + ex.toString());
      // Null only when the failure happened before the default listener was assigned and the
      // caller passed none.
      if (actionListener != null)
        actionListener.onFailure(-1);
    }
  }
}
