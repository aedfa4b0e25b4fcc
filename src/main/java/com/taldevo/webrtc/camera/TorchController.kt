/*
 * Reports whether the capturer's camera advertises a flash unit and exposes a torch switch.
 * CameraProvider builds a new one on every startCapture, for the capturer that call creates.
 */
package com.taldevo.webrtc.camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import org.webrtc.Camera2Capturer

/**
 * Encapsulates the torch (flash) behavior.
 */
class TorchController(
    private val cameraManager: CameraManager,
    private val camera2Capturer: Camera2Capturer
) {

    private fun getCameraCharacteristics(): CameraCharacteristics? {
        throw RuntimeException("getCameraCharacteristics functionality is not implemented in this version.")
    }

    /**
     * Returns false when no characteristics are available or the flash key is absent.
     */
    fun hasFlash(): Boolean {
        val characteristics = getCameraCharacteristics()
        return characteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
    }

    // Torch control is not implemented in this version
    fun setTorch(on: Boolean) {
        throw RuntimeException("Torch functionality is not implemented in this version.")
    }
}
