package battery;

/**
 * Reads the battery's current level and health.
 */
public interface BatteryStatusSource {
    BatteryStatus getBatteryStatus();
}
