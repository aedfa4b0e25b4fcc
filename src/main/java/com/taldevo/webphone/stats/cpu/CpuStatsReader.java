/*
 * Reads CPU core frequencies and a thermal value from Linux sysfs files for CpuInfoProvider. The
 * core count comes from the JVM and is cached. The first getCores call reads each core's min, max
 * and current frequency, and each call returns new copies with only the current frequency read
 * fresh. One helper parses a single long per file and gives -1 on failure.
 */
package com.taldevo.webphone.stats.cpu;

import android.annotation.SuppressLint;

import com.taldevo.utils_internal.settings.CompatibilityUtils;

import app.log.Logger2;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class CpuStatsReader implements CpuInfoProvider {
    private static final String TAG = "c";
    /**
     * The %d is filled with the core index, so core 2 reads .../cpu2/cpufreq/cpuinfo_min_freq.
     */
    private final static String MIN_FREQ_PATH = "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_min_freq";
    private final static String MAX_FREQ_PATH = "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq";
    private final static String CUR_FREQ_PATH = "/sys/devices/system/cpu/cpu%d/cpufreq/scaling_cur_freq";
    private final static String THERMAL_PATH = "/sys/devices/virtual/thermal/thermal_zone0/temp";

    private int coreCount = 0;
    /**
     * Filled once by populateCores and never cleared, so min and max are read a single time per
     * core.
     */
    private List<CpuCoreInfo> cores = new ArrayList<>();

    public CpuStatsReader() {
    }

    /**
     * Failed reads are stored as -1 rather than skipping the core; the isEmpty check in getCores
     * keeps this from appending duplicates.
     */
    private void populateCores() {
        for (int i = 0; i < getCoreCount(); i++) {
            final float minFreq = readMinFreq(i);
            final float maxFreq = readMaxFreq(i);
            final float curFreq = readCurrentFreq(i);
            CpuCoreInfo core = new CpuCoreInfo(i, curFreq, minFreq, maxFreq);
            cores.add(core);
        }
    }

    // Reads a single long value from the given file; -1 if it can't be read or parsed.
    private long readFreqFromFile(final String path) {
        RandomAccessFile reader = null;
        String line = null;
        long result = -1;
        try {
            reader = new RandomAccessFile(path, "r");
            line = reader.readLine();
            // readLine returns null on an empty file, and Long.parseLong(null) throws
            // NumberFormatException, so that case also ends at -1.
            result = Long.parseLong(line);
            reader.close();
        } catch (IOException e) {
            Logger2.logError(TAG, "can't read file: " + path + ", " + e.getMessage());
        } catch (NumberFormatException e) {
            Logger2.logError(TAG, "invalid cpu info: " + line + ", " + e.getMessage());
        } finally {
            CompatibilityUtils.closeQuietly(reader);
        }
        return result;
    }

    @Override
    public int getCoreCount() {
        if (coreCount <= 0) {
            this.coreCount = Runtime.getRuntime().availableProcessors();
        }
        return this.coreCount;
    }

    @Override
    public List<CpuCoreInfo> getCores() {
        if (cores.isEmpty()) {
            populateCores();
        }
        // Fresh objects are returned so the cached entries never change; for example, a cached min
        // of 300.0 and max of 1800.0 are copied while the current frequency is re-read.
        List<CpuCoreInfo> results = new ArrayList<>();
        for (CpuCoreInfo cpu: cores) {
            float curFreq = readCurrentFreq(cpu.getCoreId());
            CpuCoreInfo result = new CpuCoreInfo(
                cpu.getCoreId(),
                curFreq,
                cpu.getMinFrequency(),
                cpu.getMaxFrequency()
            );
            results.add(result);
        }
        return results;
    }

    /**
     * A file holding 1804800 yields 1804.8, while -1 from a failed read and 0 are returned
     * unchanged as floats.
     */
    float readCurrentFreq(int coreId) {
        final String path = String.format(CUR_FREQ_PATH, coreId);
        final long freq = readFreqFromFile(path);
        if (freq > 0) {
            return freq / (float)1000;
        }
        return freq;
    }

    float readMaxFreq(int coreId) {
        final String path = String.format(MAX_FREQ_PATH, coreId);
        final long freq = readFreqFromFile(path);
        if (freq > 0) {
            return freq / (float)1000;
        }
        return freq;
    }

    float readMinFreq(int coreId) {
        final String path = String.format(MIN_FREQ_PATH, coreId);
        final long freq = readFreqFromFile(path);
        if (freq > 0) {
            return freq / (float)1000;
        }
        return freq;
    }

    /**
     * @return the CPU temperature
     */
    @Override
    public float getTemperature() {
        // Reuses the long parser on the thermal file; 45000 yields 45.0, and a failed read yields
        // -1.0.
        final long rawTemperature = readFreqFromFile(THERMAL_PATH);
        if (rawTemperature > 0) {
            return rawTemperature / (float)1000;
        }
        return rawTemperature;
    }
}
