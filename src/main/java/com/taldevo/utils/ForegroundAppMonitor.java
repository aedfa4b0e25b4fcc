package com.taldevo.utils;

import android.annotation.TargetApi;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import app.log.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class ForegroundAppMonitor {
  private static final String TAG = "o";

  private final Context context;
  private final Handler handler;
  private String currentPackage = "";

  private List<ForegroundAppListener> listeners = new ArrayList<>();

  /**
   * new Handler() binds to the calling thread's Looper, so construct this on a Looper thread;
   * polling and listener calls then run on that thread.
   */
  public ForegroundAppMonitor(Context context) {
    this.context = context;
    this.handler = new Handler();
  }

  private void notifyListeners(String packageName) {
    for (ForegroundAppListener listener : listeners) {
      listener.onForegroundAppChanged(packageName);
    }
  }

  public void addListener(ForegroundAppListener listener) {
    listeners.add(listener);
  }

  /**
   * Without usage-access permission the list comes back empty and null is returned.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public String getForegroundApp() {
    String currentApp = null;

    UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
    long time = System.currentTimeMillis();
    // Looks back 1,000,000 ms, about 16.7 minutes, so an app unused in that span is not seen.
    List<UsageStats> appList = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 1000 * 1000, time);
    if (appList != null && appList.size() > 0) {
      // Keyed by last-used time; on a tie the later entry in the list wins.
      SortedMap<Long, UsageStats> mySortedMap = new TreeMap<>();
      for (UsageStats usageStats : appList) {
        mySortedMap.put(usageStats.getLastTimeUsed(), usageStats);
      }
      currentApp = mySortedMap.get(mySortedMap.lastKey()).getPackageName();
    } else {
      Logger2.logDebug(TAG, "App list is null or empty");
    }

    Logger2.logError(TAG, "Current App in foreground is: " + currentApp);
    return currentApp;
  }

  public void removeListener(ForegroundAppListener listener) {
    listeners.remove(listener);
  }

  /**
   * Calling start twice queues a second polling chain; stop removes every pending post of the
   * task.
   */
  public void start() {
    handler.post(pollTask);
  }

  public void stop() {
    handler.removeCallbacks(pollTask);
  }

  /**
   * Re-posts itself every 1000 ms until stop(). A null result leaves currentPackage unchanged, so
   * it is not reported as a change.
   */
  private Runnable pollTask = new Runnable() {
    @Override
    public void run() {
      String foregroundApp = getForegroundApp();
      if (foregroundApp != null && !foregroundApp.equals(currentPackage)) {
        Logger2.logDebug(TAG, "Foreground app changed to: " + foregroundApp);
        notifyListeners(foregroundApp);
        currentPackage = foregroundApp;
      }
      handler.postDelayed(this, 1000);
    }
  };

  public interface ForegroundAppListener {
    public void onForegroundAppChanged(String packageName);
  }
}
