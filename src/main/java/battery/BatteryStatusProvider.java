/*
 * Reads the current battery state from the battery-changed broadcast and turns it into a
 * BatteryStatus with a percentage and a raw health code. The static table converts those platform
 * health codes to the BatteryHealth enum only when toBatteryHealth is called; getBatteryStatus
 * does not apply it.
 */
package battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.SparseArray;

import app.receiver.ReceiverRegistrar;

import com.taldevo.proto.rpc.services.info.BatteryHealth;

public class BatteryStatusProvider implements BatteryStatusSource {
    /**
     * Filled once in the static block; keys are BatteryManager health constants.
     */
    private static SparseArray<BatteryHealth> HEALTH_MAP = new SparseArray<>();
    private Context context;

    static {
        HEALTH_MAP.put(BatteryManager.BATTERY_HEALTH_UNKNOWN, BatteryHealth.UNKNOWN);
        HEALTH_MAP.put(BatteryManager.BATTERY_HEALTH_GOOD, BatteryHealth.GOOD);
        HEALTH_MAP.put(BatteryManager.BATTERY_HEALTH_OVERHEAT, BatteryHealth.OVERHEAT);
        HEALTH_MAP.put(BatteryManager.BATTERY_HEALTH_DEAD, BatteryHealth.DEAD);
        HEALTH_MAP.put(BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE, BatteryHealth.OVER_VOLTAGE);
        HEALTH_MAP.put(BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE, BatteryHealth.UNSPECIFIED_FAILURE);
        HEALTH_MAP.put(BatteryManager.BATTERY_HEALTH_COLD, BatteryHealth.COLD);
    }

    public BatteryStatusProvider(Context context) {
        this.context = context;
    }

    public static BatteryHealth toBatteryHealth(int androidHealth) {
        BatteryHealth result = HEALTH_MAP.get(androidHealth);

        // Codes missing from the table, such as the -1 that getBatteryStatus stores when health is
        // absent, map to UNKNOWN.
        if (result == null) {
            result = BatteryHealth.UNKNOWN;
        }
        return result;
    }

    @Override
    public BatteryStatus getBatteryStatus() {
        // A null receiver is passed, so the call is used only for the intent it returns; if none
        // comes back, both fields are -1.
        Intent batteryStatus = ReceiverRegistrar.registerNotExportedReceiver(context, null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        if (batteryStatus == null) {
            return new BatteryStatus(-1, -1);
        }

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        float batteryPct = -1;
        if (level != -1 && scale != -1) {
            // Casting before dividing keeps the fraction: level 3, scale 4 gives 3/4*100 = 75.0,
            // where integer division would give 0.
            batteryPct = (float) level / scale * 100.0f;
        }

        int health = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);

        return new BatteryStatus(batteryPct, health);
    }
}
