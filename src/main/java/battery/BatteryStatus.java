/*
 * Holds a battery charge percentage and a raw health code, both fixed at construction; toString
 * prints the fields by reflection.
 */
package battery;

import androidx.annotation.NonNull;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class BatteryStatus {
    private float level;
    /**
     * A platform BatteryManager health constant, or -1; map it with
     * BatteryStatusProvider.toBatteryHealth.
     */
    private int health;

    public BatteryStatus(float level, int health) {
        this.level = level;
        this.health = health;
    }

    public int getHealth() {
        return health;
    }

    public float getLevel() {
        return level;
    }

    @NonNull
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
