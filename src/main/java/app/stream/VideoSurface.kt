package app.stream

import android.util.Size

/**
 * The mirrored screen's video: setErrorListener starts the capture and setInfoListener stops it,
 * each reporting null on success or the failure's reason; the other listeners hear that capture
 * permission is required, may be required or was rejected, and that the capture size changed.
 */
interface VideoSurface {
    fun setErrorListener(cb: (String?) -> Unit)

    fun setInfoListener(cb: (String?) -> Unit)

    /** Capture permission is required. */
    fun addStartedListener(cb: () -> Unit)

    /** Capture permission may be required. */
    fun addStoppedListener(cb: () -> Unit)

    /** The capture size changed. */
    fun addPausedListener(cb: () -> Unit)

    /** Capture permission was rejected. */
    fun addResumedListener(cb: () -> Unit)

    fun getVideoSize(): Size

    fun getPreviewSize(): Size

    fun release()
}
