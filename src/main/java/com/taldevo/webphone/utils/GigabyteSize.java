/*
 * Rounds a byte count to the nearest decimal gigabyte of 10^9 bytes; withBytes returns a new
 * instance and leaves the receiver unchanged.
 */
package com.taldevo.webphone.utils;

public class GigabyteSize {
    private long bytes;
    private static final long BYTES_PER_GB = 1_000_000_000;

    public long roundToNearestGigabyte() {
        // Halves round up: 2_500_000_000 gives 3_000_000_000, while 1_499_999_999 gives
        // 1_000_000_000.
        double gigabytes = (double) bytes / BYTES_PER_GB;
        return (long) (Math.round(gigabytes) * (double) BYTES_PER_GB);
    }

    public GigabyteSize withBytes(long bytes) {
        GigabyteSize gigabyteSize = new GigabyteSize();
        gigabyteSize.bytes = bytes;
        return gigabyteSize;
    }
}
