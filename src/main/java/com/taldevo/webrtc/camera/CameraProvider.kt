/*
 * Creates one process-wide provider that opens a WebRTC Camera2 capturer on the first camera with
 * the requested facing, and builds the zoom, torch and lens controllers around that capturer.
 * Callers get it through getInstance and then call startCapture. controls stays null until the
 * first startCapture, and each later call replaces both controls and the stored capturer.
 */
package com.taldevo.webrtc.camera

import android.content.Context
import android.hardware.camera2.CameraManager
import org.webrtc.Camera2Capturer
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer

/**
 * Very simple logic for handling the camera capturer.
 */
class CameraProvider private constructor(private val context: Context) {

    private val cameraManager =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private val enumerator = Camera2Enumerator(context.applicationContext)

    private var capturer: Camera2Capturer? = null

    private var cameraId: String? = null

    /**
     * Of the camera events, only first-frame availability is passed on to the caller, as a Unit
     * argument. All other events are ignored.
     */
    fun startCapture(frontFacing: Boolean, onFirstFrame: ((Unit) -> Unit)?): Camera2Capturer {
        val cameraDeviceName = LensController.findDeviceName(enumerator, frontFacing)
        cameraId = cameraDeviceName
        val c = Camera2Capturer(context, cameraDeviceName, object :
                CameraVideoCapturer.CameraEventsHandler {
                override fun onCameraOpening(s: String) {}
                override fun onFirstFrameAvailable() {
                    onFirstFrame?.invoke(Unit)
                }
                override fun onCameraError(s: String) {}
                override fun onCameraDisconnected() {}
                override fun onCameraFreezed(s: String) {}
                override fun onCameraClosed() {}
            })

        controls = CameraControls(
            zoom = ZoomController(cameraManager, c),
            torch = TorchController(cameraManager, c),
            lens = LensController(frontFacing, c, enumerator)
        )
        capturer = c
        return c!!
    }

    var controls: CameraControls? = null
        private set

    companion object {
        private const val WIDTH = 800
        private const val HEIGHT = 800

        private var instance: CameraProvider? = null

        fun getInstance(context: Context): CameraProvider {
            // The unlocked read skips the lock once an instance exists. The second check inside
            // the lock stops two racing first calls from each building a provider. Later calls
            // ignore their context argument.
            return instance ?: synchronized(this) {
                instance ?: CameraProvider(context).also { instance = it }
            }
        }
    }
}
