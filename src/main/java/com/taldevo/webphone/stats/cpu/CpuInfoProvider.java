package com.taldevo.webphone.stats.cpu;

import java.util.List;

/**
 * Source of the CPU core count, per-core frequencies and the CPU temperature.
 */
public interface CpuInfoProvider {
    /**
     * @return get cpu core count
     */
    int getCoreCount();

    /**
     * @return list of cpu cores
     */
    List<CpuCoreInfo> getCores();

    /**
     * @return the CPU temperature
     */
    float getTemperature();
}
