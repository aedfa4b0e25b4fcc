package util;

/**
 * A running total of added deltas, shared between threads; reset sets it back to zero.
 */
public class SumAccumulator {
    private int total;

    public synchronized void add(int delta) {
        total += delta;
    }

    public synchronized void reset() {
        total = 0;
    }

    public synchronized Integer sum() {
        return total;
    }
}
