package callbacks;

import androidx.lifecycle.z_2;

import org.jetbrains.annotations.NotNull;

public interface LifecycleListener {
    /**
     * Registers the given observer; the observer argument must not be null.
     */
    void addObserver(@NotNull z_2.a_2 observer);
}
