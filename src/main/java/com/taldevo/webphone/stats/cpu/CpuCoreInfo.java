/*
 * Record of one CPU core: its id plus current, minimum and maximum frequency, set by the
 * constructor and only read through getters afterwards.
 */
package com.taldevo.webphone.stats.cpu;

import androidx.annotation.NonNull;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CpuCoreInfo {
    private int coreId;
    private float currentFrequency;
    private float minFrequency;
    private float maxFrequency;

    /**
     * Current frequency comes before min and max; the three floats are easy to swap without any
     * compile error.
     */
    public CpuCoreInfo(int coreId, float currentFrequency, float minFrequency, float maxFrequency) {
        this.coreId = coreId;
        this.currentFrequency = currentFrequency;
        this.minFrequency = minFrequency;
        this.maxFrequency = maxFrequency;
    }

    public int getCoreId() {
        return coreId;
    }

    public float getCurrentFrequency() {
        return currentFrequency;
    }

    public float getMaxFrequency() {
        return maxFrequency;
    }

    public float getMinFrequency() {
        return minFrequency;
    }

    @Override
    @NonNull
    public String toString() {
        // Builds the text from every field by reflection.
        return ToStringBuilder.reflectionToString(this);
    }
}
