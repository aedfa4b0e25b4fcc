package memory;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Reads total and available RAM from the ActivityManager.
 */
public class RamStatsReader implements RamInfoProvider {
    private final Context context;

    public RamStatsReader(Context context) {
        this.context = context;
    }

    @Override
    public RamInfo getRamInfo() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return new RamInfo(memoryInfo.totalMem, memoryInfo.availMem);
    }
}
