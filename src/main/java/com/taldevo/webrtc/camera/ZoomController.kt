/*
 * Stores a digital zoom level for the capturer, kept between MIN_ZOOM and the camera's reported
 * maximum, and derives a centred sensor crop rectangle from that level. zoomStep exposes the fixed
 * increment.
 */
package com.taldevo.webrtc.camera

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import org.webrtc.Camera2Capturer
import kotlin.math.roundToInt

/**
 * Manages digital zoom functionality for the camera.
 */
class ZoomController(
    private val cameraManager: CameraManager,
    private val camera2Capturer: Camera2Capturer
) {
    var zoom = MIN_ZOOM
        private set

    // Base zoom level
    val baseZoom = 1.0f

    private fun getCameraCharacteristics(): CameraCharacteristics? {
        throw RuntimeException("getCameraCharacteristics functionality is not implemented in this version.")
    }

    /**
     * If the maximum digital zoom is not reported, this defaults to 1, which makes isZoomSupported
     * false.
     */
    val maxZoom: Float
        get() {
            val characteristics = getCameraCharacteristics()
            return characteristics?.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 1f
        }

    val zoomStep: Float
        get() = ZOOM_STEP

    fun isZoomSupported(): Boolean {
        return maxZoom > 1f
    }

    fun setZoom(zoomLevel: Float) {
        // With maxZoom 4, a request of 6 stores 4 and a request of 0.5 stores 1.
        zoom = zoomLevel.coerceIn(MIN_ZOOM, maxZoom)
        // This is the fraction trimmed from each edge. At zoom 2 it is 0.25, so the rectangle
        // keeps the central half of the width and height. At zoom 1 it is 0, which keeps the full
        // array.
        val factor = (zoom - 1.0f) / (2.0f * zoom)

        getCameraCharacteristics()?.let { characteristics ->
            val sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) ?: return

            Rect(
                (sensorSize.width() * factor).roundToInt(),
                (sensorSize.height() * factor).roundToInt(),
                (sensorSize.width() * (1f - factor)).roundToInt(),
                (sensorSize.height() * (1f - factor)).roundToInt()
            )
        }
    }

    companion object {
        const val MIN_ZOOM = 1f
        const val ZOOM_STEP = 0.1f
    }
}
