package callbacks;

/** Told when the file of a download could not be resolved. */
public interface DownloadFailedCallback {
    void onFailed(String reason);
}
