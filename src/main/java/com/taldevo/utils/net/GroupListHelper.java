/*
 * Reads the groups held in a WifiP2pGroupList and counts them. Below API level R it calls
 * getGroupList directly. From R on it looks the method up by reflection and invokes it, returning
 * null if any step throws; getGroupCount turns that null into 0.
 */
package com.taldevo.utils.net;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pGroupList;
import android.os.Build;

import java.util.Collection;

public class GroupListHelper
{
  public static Collection<WifiP2pGroup> getGroups(WifiP2pGroupList wifiP2pGroups)
  {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
    {
      return wifiP2pGroups.getGroupList();
    }
    Collection<WifiP2pGroup> l = null;
    try
    {
      l = (Collection<WifiP2pGroup>)Class.forName("android.net.wifi.p2p.WifiP2pGroupList").getDeclaredMethod("getGroupList", new Class[0]).invoke(wifiP2pGroups, new Object[0]);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return l;
  }

  public static int getGroupCount(WifiP2pGroupList wifiP2pGroups)
  {
    Collection<WifiP2pGroup> l = getGroups(wifiP2pGroups);
    return (l == null) ? 0 : l.size();
  }
}
