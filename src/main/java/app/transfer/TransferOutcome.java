/*
 * Three transfer results, each able to carry an info text and an optional failure reason.
 */
package app.transfer;

public enum TransferOutcome {
    Completed(""), Failed(""), Canceled("");

    public enum FailureReason {
        INSUFFICIENT_STORAGE
    }

    private String info;
    private FailureReason failureReason;

    TransferOutcome(String info) { this.info = info; }

    public FailureReason getFailureReason() {
        return failureReason;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Enum constants are singletons, so this changes state seen by every holder of the constant,
     * and the value stays until overwritten. After Failed.withFailureReason(INSUFFICIENT_STORAGE),
     * every later Failed reports that reason.
     */
    public TransferOutcome withFailureReason(FailureReason failureReason) {
        this.failureReason = failureReason;
        return this;
    }

    public TransferOutcome withInfo(String info) {
        this.info = info;
        return this;
    }
}
