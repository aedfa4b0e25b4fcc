/*
 * Contract with one method that takes a Lifecycle.Event value.
 */
package callbacks;

import androidx.lifecycle.Lifecycle;

import org.jetbrains.annotations.NotNull;

public interface LifecycleListener {
    void addObserver(@NotNull Lifecycle.Event observer);
}
