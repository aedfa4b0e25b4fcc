package callbacks;

/** Told that queued downloads are waiting to be processed. */
public interface ProcessingNeededCallback {
    void call();
}
