package com.taldevo.webrtc.camera

/**
 * Bundles the three individual camera controllers (zoom, torch, lens) of a capturer.
 */
class CameraControls(
    val zoom: ZoomController,
    val torch: TorchController,
    val lens: LensController
)
