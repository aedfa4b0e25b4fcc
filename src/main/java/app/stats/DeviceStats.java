/*
 * Gathers device readings behind one object by passing each getter through to a provider given at
 * construction: CPU cores, temperature and count, RAM, storage volumes, battery and connectivity.
 * The object stores no readings itself, so every call asks its provider again. Only the two list
 * getters turn a null result into an empty list.
 */
package app.stats;

import battery.BatteryStatus;
import battery.BatteryStatusSource;
import com.taldevo.webphone.stats.connectivity.ConnectivityInfoProvider;
import com.taldevo.webphone.stats.cpu.CpuCoreInfo;
import com.taldevo.webphone.stats.cpu.CpuInfoProvider;
import memory.RamInfo;
import memory.RamInfoProvider;
import storage.StorageProvider;
import storage.StorageVolume;

import java.util.ArrayList;
import java.util.List;

public class DeviceStats {

  public BatteryStatus getBattery() {
    return batteryStats.getBatteryStatus();
  }

  public ConnectivityInfoProvider.ConnectivityInfo getNetwork() {
    return networkStats.getConnectivityInfo();
  }

  public List<CpuCoreInfo> getCpuSamples() {
    // A null core list from the provider becomes a new empty ArrayList, so callers can iterate
    // without a null check; a non-null list is returned as the provider gave it.
    List<CpuCoreInfo> infoList = cpuStats.getCores();
    if (infoList == null) {
      infoList = new ArrayList<>();
    }
    return infoList;
  }

  public float getTemperature() {
    return cpuStats.getTemperature();
  }

  public int getCpuCount() {
    return cpuStats.getCoreCount();
  }

  public RamInfo getRam() {
    return ramStats.getRamInfo();
  }

  public List<StorageVolume> getStorageVolumes() {
    // Same null-to-empty rule as getCpuSamples.
    List<StorageVolume> infoList = storageStats.getVolumes();
    if (infoList == null) {
      infoList = new ArrayList<>();
    }
    return infoList;
  }

  private BatteryStatusSource batteryStats;
  private CpuInfoProvider cpuStats;
  private RamInfoProvider ramStats;
  private StorageProvider storageStats;

  private ConnectivityInfoProvider networkStats;

  /**
   * Each argument is stored as given; a null provider is not rejected here and fails only when its
   * getter is used.
   */
  public DeviceStats(
          CpuInfoProvider cpuStats,
          RamInfoProvider ramStats,
          StorageProvider storageStats,
          BatteryStatusSource batteryStats,
          ConnectivityInfoProvider networkStats) {
    this.cpuStats = cpuStats;
    this.ramStats = ramStats;
    this.storageStats = storageStats;
    this.batteryStats = batteryStats;
    this.networkStats = networkStats;
  }

}
