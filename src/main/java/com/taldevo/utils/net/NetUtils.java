/*
 * Looks up addresses for network interfaces, either from the kernel ARP table or from the JVM's
 * interface list. findArpValue scans /proc/net/arp row by row, matches one column against a search
 * string and the device column against a regex, and returns another column from the first matching
 * row. getIpByMac, getMacForIp and getTetherIp are fixed column choices over it. getInetAddress
 * walks interfaces whose names match a regex and returns the first non-loopback IPv4 address, and
 * getP2pAddress and getWlanAddress pass the P2P and WLAN patterns to it.
 */
package com.taldevo.utils.net;

import app.log.Logger2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetUtils
{
  private static final String TAG = "b";

  /**
   * These are regexes used with String.matches, which must match the whole name, so "p2p.*"
   * accepts "p2p0" but "p2p" alone would not.
   */
  public static final String P2P_IFACE = "p2p.*";
  public static final String WLAN_IFACE = "wlan.*";
  public static final String USB_IFACE = "usb.*";
  public static final String RNDIS_IFACE = "rndis.*";

  private static final String ARP_FILE = "/proc/net/arp";

  // Columns of the arp table: 0 = IP address, 2 = flags, 3 = HW address, 5 = device
  private static String findArpValue(String searchString, String deviceRegexFilter, int givenColumn, int columnToReturn)
  {
    BufferedReader input = null;
    String[] devNames = null;
    String device = null;
    String givenValue = null;
    String returnedValue = null;
    try
    {
      input = new BufferedReader(new FileReader(ARP_FILE));
      String line;
      while ((line = input.readLine()) != null)
      {
        Logger2.logTrace(TAG, "Line from /proc/net/arp: " + line);
        // Columns are padded with runs of spaces, so " +" keeps them from producing empty tokens.
        devNames = line.split(" +");
        if ((devNames != null) && (devNames.length > 5))
        {
          device = devNames[5];
          // A null filter accepts every device.
          if ((deviceRegexFilter != null) && (!device.matches(deviceRegexFilter)))
            continue;
          givenValue = devNames[givenColumn];
          // A null search string accepts any row; the case-insensitive compare lets "AA:BB" match
          // "aa:bb".
          if ((searchString != null) && (givenValue.compareToIgnoreCase(searchString) != 0))
            continue;
          returnedValue = devNames[columnToReturn];
          return returnedValue;
        }
      }
    }
    catch (Exception ex)
    {
      Logger2.logErrorWithException(TAG, "analyzeArp", ex);
      ex.printStackTrace();
    }
    finally
    {
      try
      {
        if (input != null)
          input.close();
      }
      catch (IOException e)
      {
        Logger2.logErrorWithException(TAG, "analyzeArp", e);
      }
    }
    // Reached when no row matches or reading fails.
    return null;
  }

  public static String getIpByMac(String mac, String deviceRegexFilter)
  {
    Logger2.logDebug(TAG, "Looking for IP for MAC " + mac + " on interface " + deviceRegexFilter);
    // Matches the MAC in column 3 and returns the IP from column 0.
    return findArpValue(mac, deviceRegexFilter, 3, 0);
  }

  public static String getTetherIp(String deviceRegexFilter)
  {
    Logger2.logDebug(TAG, "Looking for IP on tether mode on interface " + deviceRegexFilter);
    // Matches the flags column against "0x2" and returns the IP of the first such row on a
    // matching device.
    return findArpValue("0x2", deviceRegexFilter, 2, 0);
  }

  public static InetAddress getInetAddress(String iface)
  {
    if (iface == null)
      return null;
    try
    {
      Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
      while (interfaces.hasMoreElements())
      {
        NetworkInterface networkInterface = interfaces.nextElement();
        Logger2.logTrace(TAG, "Interface name is " + networkInterface.getName());
        // The whole interface name must match the regex.
        if (networkInterface.getName().matches(iface))
        {
          Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
          while (inetAddresses.hasMoreElements())
          {
            InetAddress address = inetAddresses.nextElement();
            // IPv6 and loopback addresses are skipped, and the first IPv4 address on the first
            // matching interface is returned.
            if ((!(address.isLoopbackAddress())) && (address instanceof Inet4Address))
            {
              Logger2.logDebug(TAG, "Address is " + address);
              return address;
            }
          }
        }
      }
    }
    catch (SocketException ex)
    {
      Logger2.logErrorWithException(TAG, "getLocalIp", ex);
    }
    catch (NullPointerException ex)
    {
      Logger2.logErrorWithException(TAG, "getLocalIp", ex);
    }
    return null;
  }

  public static InetAddress getP2pAddress()
  {
    return getInetAddress("p2p.*");
  }

  public static InetAddress getWlanAddress()
  {
    return getInetAddress("wlan.*");
  }

  public static String getMacForIp(String ip, String deviceRegexFilter)
  {
    Logger2.logDebug(TAG, "Looking for MAC for IP " + ip + " on interface " + deviceRegexFilter);
    // Matches the IP in column 0 and returns the MAC from column 3.
    return findArpValue(ip, deviceRegexFilter, 0, 3);
  }
}
