package com.intel.qr_view

import android.content.Context
import android.util.Log
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.concurrent.futures.await
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** A tag used for logging in this file. */
const val TAG = "QrView"

/**
 * A composable that displays a camera preview and scans for QR codes.
 *
 * @param onQrCodeScanned The callback to be invoked when a QR code is successfully scanned.
 * @param modifier The modifier to be applied to the AndroidView.
 * @param stopAfterScan If true, the camera preview will be stopped after a QR code is successfully scanned.
 */
@Composable
fun QrView(
    onQrCodeScanned: (String) -> Unit,
    modifier: Modifier = Modifier,
    stopAfterScan : Boolean = true
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The executor is remembered so recomposition reuses it, and frames are analyzed one at a
    // time, off the main thread.
    val analysisExecutor = remember { Executors.newSingleThreadExecutor() }

    // Use AndroidView to embed the camera preview into the Compose UI
    AndroidView(
        factory = { context ->
            val previewView = PreviewView(context)

            // Create preview
            val preview = createPreview(previewView)

            // Create image analysis use case
            val imageAnalysis = createImageAnalysis()

            // Listen for result
            imageAnalysis.setQrAnalyzer(analysisExecutor) {

                // Populate the result to the caller
                onQrCodeScanned(it)

                // Frames already queued or several codes in one frame can still reach the callback
                // before unbinding takes effect, so it may run more than once even when stopping.
                // The launch is needed because stopUseCase suspends.
                if (stopAfterScan) {
                    // End Use cases after first success.
                    lifecycleOwner.lifecycleScope.launch {
                        // Only these two use cases are unbound. Anything else bound to the same
                        // provider keeps running.
                        stopUseCase(context, arrayOf(imageAnalysis, preview))
                    }
                }
            }

            // Start the camera in a coroutine
            lifecycleOwner.lifecycleScope.launch {
                // Binding waits for the camera provider, so it runs in a coroutine tied to the
                // lifecycle owner.
                startQrScanner(context, lifecycleOwner, preview, imageAnalysis)
            }

            // Return the preview view
            previewView
        },
        modifier = modifier.fillMaxSize()
    )
}

/**
 * Creates an [ImageAnalysis] use case configured for image analysis, setting the Backpressure strategy to keep only the latest frame.
 *
 * @return A configured [ImageAnalysis] use case.
 */
fun createImageAnalysis(): ImageAnalysis {
    // While the analyzer is busy, newer frames replace older ones instead of queuing, so scanning
    // always works on the most recent frame.
    return ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .setResolutionSelector(
            ResolutionSelector.Builder()
                .setAspectRatioStrategy(
                    AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
                )
                .setResolutionStrategy(
                    ResolutionStrategy(
                        Size(1920, 1080),
                        ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER
                    )
                )
                .setAllowedResolutionMode(
                    ResolutionSelector.PREFER_CAPTURE_RATE_OVER_HIGHER_RESOLUTION
                )
                .build()
        ).build()
}


/**
 * Creates a [Preview] use case and connects its output to the [PreviewView].
 *
 * @param previewView The [PreviewView] to connect the camera preview to.
 * @return A configured [Preview] use case.
 */
fun createPreview(
    previewView: PreviewView,
): Preview {
    return Preview.Builder()
        .build().apply {
            // Without a surface provider, the preview use case has nowhere to draw and the view
            // stays blank.
            setSurfaceProvider(previewView.surfaceProvider)
        }
}

/**
 * A helper function to set the analyzer on an [ImageAnalysis] use case.
 *
 * @param analysisExecutor The executor on which the analysis will be run.
 * @param onAnalyze The callback to be invoked with the scanned QR code string.
 */
fun ImageAnalysis.setQrAnalyzer(
    analysisExecutor: Executor,
    onAnalyze: (String) -> Unit
) {
    this.setAnalyzer(
        analysisExecutor,
        QrCodeAnalyzer { qrCode ->
            Log.d(TAG, "Found QR code")
            // This runs from the scan task's success listener, which Tasks deliver on the main
            // thread by default.
            onAnalyze(qrCode)
        }
    )
}

/**
 * Binds the given use cases to the camera lifecycle.
 *
 * @param context The context used to access system services.
 * @param lifecycleOwner The [LifecycleOwner] to which the camera will be bound.
 * @param previewUseCase The [Preview] use case to bind.
 * @param imageAnalysisUseCase The [ImageAnalysis] use case to bind.
 */
suspend fun startQrScanner(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    previewUseCase: Preview,
    imageAnalysisUseCase: ImageAnalysis
) {
    // The provider is process-wide, so this await returns the same instance on every call.
    val cameraProvider = ProcessCameraProvider.getInstance(context).await()
    try {
        // Unbind use cases before rebinding
        cameraProvider.unbindAll()
        // CameraX requires binding on the main thread, and lifecycleScope's dispatcher provides
        // it.
        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA,
            previewUseCase,
            imageAnalysisUseCase
        )
    } catch (ex: Exception) {
        // A bind failure, such as no back camera, is only logged. The preview stays empty and no
        // scan ever fires.
        Log.e(TAG, ex.message.toString())
    }
}

/**
 * Unbinds the given use cases from the camera lifecycle.
 *
 * @param context The context used to access system services.
 * @param useCases The use cases to unbind.
 */
suspend fun stopUseCase(context: Context, useCases: Array<UseCase>) {
    val cameraProvider = ProcessCameraProvider.getInstance(context).await()
    try {
        for (usecase in useCases) {
            // The provider, and so its unbind, comes from the same process-wide instance used for
            // binding.
            cameraProvider.unbind(usecase)
        }
    } catch (ex: Exception) {
        Log.e(TAG, ex.message.toString())
    }
}
