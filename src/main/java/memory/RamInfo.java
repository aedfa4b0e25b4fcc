package memory;

/**
 * Total and available RAM in bytes.
 */
public class RamInfo {
    private final long total;
    private final long available;

    public RamInfo(long total, long available) {
        this.total = total;
        this.available = available;
    }

    public long getTotal() {
        return total;
    }

    public long getAvailable() {
        return available;
    }
}
