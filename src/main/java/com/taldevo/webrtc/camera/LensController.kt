/*
 * Tracks which facing the capturer is using and asks it to switch to the first enumerated camera
 * of the requested facing. frontFacing is updated before the asynchronous switch completes. done
 * runs whether the switch succeeds or fails.
 */
package com.taldevo.webrtc.camera

import android.media.ImageReader
import org.webrtc.Camera2Capturer
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer

/**
 * Responsible for the switching between the different lenses.
 */
class LensController(
    initialFrontFacing: Boolean,
    private val camera2Capturer: Camera2Capturer,
    private val cameraEnumerator: Camera2Enumerator
) {
    private var frontFacing: Boolean = initialFrontFacing

    // This method is not implemented in this version
    fun setImageListener(imageListener: ImageReader.OnImageAvailableListener) {
        throw RuntimeException("Capture functionality is not implemented in this version.")
    }

    fun toggle(done: () -> Unit) = switchCamera(!frontFacing, done)

    /**
     * If the requested facing is already the recorded one, the method returns at once without
     * calling done.
     */
    fun switchCamera(front: Boolean, done: () -> Unit) {
        if (frontFacing == front) {
            return
        }

        frontFacing = front
        camera2Capturer.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                done()
            }

            override fun onCameraSwitchError(message: String?) {
                done()
            }
        }, findDeviceName(cameraEnumerator, front))
    }

    companion object {
        /**
         * Walks the devices in enumeration order and returns the first whose facing matches. It
         * returns null when none matches, for example when a front camera is asked for on a device
         * that has only back cameras.
         */
        fun findDeviceName(cameraEnumerator: Camera2Enumerator, frontFacing: Boolean): String? {
            for (deviceName in cameraEnumerator.deviceNames) {
                if (frontFacing == cameraEnumerator.isFrontFacing(deviceName)) {
                    return deviceName
                }
            }
            return null
        }
    }
}
