/*
 * Base for a unit of transfer work: subclasses implement run, and each task carries a priority
 * fixed when it is constructed.
 */
package app.transfer;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class TransferTask {
    public static final int STABILITY_BITS = 0;
    private final int priority;

    public TransferTask(int priority) {
        this.priority = priority;
    }

    public abstract void run();

    public final int getPriority() {
        return priority;
    }
}
