package mirror;

import app.stream.ScreenSession;

/**
 * Stand-in for the phone's screen capture (MediaProjection and the video encoder behind the
 * session's video track), which a JVM does not have: the user allows the capture at once, recording
 * starts and stops as asked, and no frame is produced.
 */
public class ScreenCaptureStandIn implements ScreenSession {
    private boolean active;
    private int width;
    private int height;

    @Override
    public void configure(int width, int height, int fps) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void startRecording(int width, int height, int fps, StatusCallback callback) {
        configure(width, height, fps);
        active = true;
        if (callback != null) {
            callback.onResult(true, "");
        }
    }

    @Override
    public void setOffset(int x, int y) {
    }

    @Override
    public void bindCallbacks(ActionCallback requiredCallback, ActionCallback maybeRequiredCallback,
                              ActionCallback rejectedCallback) {
    }

    @Override
    public void setListener(StatusCallback statusCallback) {
        active = false;
        if (statusCallback != null) {
            statusCallback.onResult(true, "");
        }
    }

    @Override
    public void release() {
    }

    /** The size the capture records at. */
    public int width() {
        return width;
    }

    public int height() {
        return height;
    }
}
