package callbacks;

/** Told when the file of a download has been resolved and may be streamed. */
public interface DownloadDoneCallback {
    void onDone(String mimeType, String path, long size);
}
