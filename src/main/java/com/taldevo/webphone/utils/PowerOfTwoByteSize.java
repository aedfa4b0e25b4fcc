/*
 * Rounds a byte count, truncated to whole decimal gigabytes, up to a power-of-two number of
 * gigabytes.
 */
package com.taldevo.webphone.utils;

public class PowerOfTwoByteSize {

    private long bytes;
    private static final long BYTES_PER_GB = 1_000_000_000;

    public long roundedUpPowerOfTwoSize() {
        int gb = (int) (bytes / BYTES_PER_GB);
        // A count of 1 stays 1; otherwise highestOneBit(gb - 1) * 2 gives the next power of two at
        // or above gb, so 3 gives 4, 4 gives 4 and 5 gives 8. Below 1 GB, gb is 0 and
        // highestOneBit(-1) is Integer.MIN_VALUE, which overflows to 0 when doubled, so the result
        // is 0.
        int powerOfTwo = (gb == 1) ? 1 : Integer.highestOneBit(gb - 1) * 2;
        return  powerOfTwo * BYTES_PER_GB;
    }

    public PowerOfTwoByteSize withBytes(long bytes) {
        PowerOfTwoByteSize powerOfTwoByteSize = new PowerOfTwoByteSize();
        powerOfTwoByteSize.bytes = bytes;
        return powerOfTwoByteSize;
    }
}
