package com.intel.qr_view

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * An image analyzer that scans for QR codes and calls [onQrCodeScanned] when one is found.
 *
 * @property onQrCodeScanned The callback to be invoked when a QR code is successfully scanned.
 */
class QrCodeAnalyzer(private val onQrCodeScanned: (String) -> Unit) : ImageAnalysis.Analyzer {
    // Initialize the barcode scanner to only detect QR codes
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE,
            )
            .build()
    )

    /**
     * Analyzes an image for barcodes.
     *
     * @param imageProxy The image to be analyzed.
     */
    @OptIn(markerClass = [ExperimentalGetImage::class])
    override fun analyze(imageProxy: ImageProxy) {
        // The proxy is closed inside the completion listener below when a media image exists,
        // and right away otherwise.
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            // Passing the frame's rotation lets the scanner read codes however the device is held.
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            val scannedBarcodes = scanner.process(image)
            scannedBarcodes
                .addOnSuccessListener { barcodes ->
                    for(barcode in barcodes) {
                        // One frame can hold several codes, so the callback can fire more than
                        // once per frame. Codes without a raw value are skipped.
                        barcode.rawValue?.let {
                            onQrCodeScanned(it)
                        }
                    }
                }.addOnCompleteListener {
                    // IMPORTANT: Close the image and imageProxy to ensure the next frame is delivered.
                    mediaImage.close()
                    // The completion listener runs on both success and failure, so every processed
                    // frame is released.
                    imageProxy.close()
                }
        } else {
            imageProxy.close()
        }
    }
}
