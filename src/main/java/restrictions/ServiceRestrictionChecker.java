package restrictions;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * Asks the system about one of the app's services: whether the app may run it (not background
 * restricted by the user or put in the restricted standby bucket), and whether it is running.
 */
public class ServiceRestrictionChecker {
    private final Context context;
    private ComponentName component;

    public ServiceRestrictionChecker(Context context) {
        this.context = context;
    }

    public ServiceRestrictionChecker withComponent(ComponentName component) {
        this.component = component;
        return this;
    }

    public ServiceRestrictionChecker forComponent(ComponentName component) {
        return withComponent(component);
    }

    /**
     * False when the system reports the app restricted: background restriction (API 28+) or the
     * restricted app-standby bucket (API 30+).
     */
    public boolean isUnrestricted() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activityManager.isBackgroundRestricted()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            UsageStatsManager usageStats = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            return usageStats == null
                    || usageStats.getAppStandbyBucket() != UsageStatsManager.STANDBY_BUCKET_RESTRICTED;
        }
        return true;
    }

    /**
     * True while the component's service is running (started or bound).
     */
    @SuppressWarnings("deprecation")
    public boolean check() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (services == null || component == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (component.equals(info.service)) {
                return true;
            }
        }
        return false;
    }
}
