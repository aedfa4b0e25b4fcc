package timeout;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a fallback after a fixed delay on the given handler unless it is cancelled first. Each
 * pending fallback is known by an id from nextId().
 */
public class TimeoutTimer {
    private final Handler handler;
    private final long timeoutMs;
    private final Map<Long, Runnable> pending = new HashMap<>();
    private long lastId = 0;

    public TimeoutTimer(Handler handler, long timeoutMs) {
        this.handler = handler;
        this.timeoutMs = timeoutMs;
    }

    public synchronized long nextId() {
        return ++lastId;
    }

    /** A fallback scheduled again under the same id replaces the earlier one. */
    public synchronized void schedule(long id, Runnable onTimeout) {
        cancel(id);
        Runnable task = () -> {
            synchronized (TimeoutTimer.this) {
                if (pending.remove(id) == null) {
                    return;
                }
            }
            onTimeout.run();
        };
        pending.put(id, task);
        handler.postDelayed(task, timeoutMs);
    }

    public synchronized void cancel(long id) {
        Runnable task = pending.remove(id);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public synchronized boolean isPending(long id) {
        return pending.containsKey(id);
    }

    public synchronized void clear() {
        for (Runnable task : pending.values()) {
            handler.removeCallbacks(task);
        }
        pending.clear();
    }
}
