/*
 * Builds a DeviceStats wired to concrete readers, handing the caller's Context to those that take
 * one; every call creates a fresh set of readers.
 */
package app.stats;

import android.content.Context;

import battery.BatteryStatusProvider;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.setup.PermissionsProvider;
import com.taldevo.webphone.stats.connectivity.NetworkStats2;
import com.taldevo.webphone.stats.cpu.CpuStatsReader;
import memory.RamStatsReader;
import storage.StorageVolumeProvider;

public class DeviceStatsFactory {

  public DeviceStats createStats(Context context) {
    // The permissions provider is built from the same Context and its feature set, and only the
    // network reader receives it.
    PermissionsProvider provider = new PermissionsProvider(context, FeaturesFactory.getFeatures(context));

    DeviceStats stats = new DeviceStats(
            new CpuStatsReader(),
            new RamStatsReader(context),
            new StorageVolumeProvider(),
            new BatteryStatusProvider(context),
            new NetworkStats2(context, provider)
    );

    return stats;
  }
}
