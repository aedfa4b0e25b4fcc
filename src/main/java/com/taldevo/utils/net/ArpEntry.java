/*
 * Parses the kernel ARP table at /proc/net/arp into one ArpEntry per data row. read() opens the
 * file, keeps rows whose first character is a digit and passes each to the private constructor,
 * which splits on whitespace and takes the IP, flags, MAC and device from columns 0, 2, 3 and 5.
 * The accessors then expose those values, with isComplete testing a flag bit and isP2p testing the
 * device name.
 */
package com.taldevo.utils.net;

import app.log.Logger2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ArpEntry
{
  private static final String TAG = "TaldevoSink/ArpEntry";
  private String _ipAddr = "";
  private int _flags = 0;
  private String _mac = "";
  private String _device = "";

  private ArpEntry(String line)
  {
    String sep = "\\s+";
    String[] tokens = line.split(sep);
    // A row with fewer than six tokens keeps the defaults: empty strings and flags 0, so
    // isComplete returns false.
    if (tokens.length >= 6) {
      this._ipAddr = tokens[0];
      String flags = tokens[2];
      Logger2.logDebug("TaldevoSink/ArpEntry", "flags=" + flags);
      // Integer.decode reads the hex form the table uses, so "0x2" gives 2.
      this._flags = Integer.decode(flags).intValue();
      this._mac = tokens[3];
      this._device = tokens[5];
    }
  }

  public static List<ArpEntry> read()
  {
    List<ArpEntry> arpEntries = new ArrayList<>();
    try (BufferedReader br = new BufferedReader(new FileReader("/proc/net/arp"))) {
      String line;
      while ((line = br.readLine()) != null) {
        // The header row starts with a letter, so this test keeps only data rows.
        if (Character.isDigit(line.charAt(0))) {
          ArpEntry entry = new ArpEntry(line);
          arpEntries.add(entry);
        }
      }
      br.close();
    } catch (IOException e) {
      Logger2.logError("TaldevoSink/ArpEntry", e.toString());
    }
    return arpEntries;
  }

  public String getHwAddress()
  {
    return this._mac;
  }

  public String getIpAddress()
  {
    return this._ipAddr;
  }

  public boolean isComplete()
  {
    // Flags 0x2 or 0x6 give true; 0x0 gives false.
    return (this._flags & 2) == 2;
  }

  public boolean isP2p()
  {
    return this._device.startsWith("p2p");
  }
}
