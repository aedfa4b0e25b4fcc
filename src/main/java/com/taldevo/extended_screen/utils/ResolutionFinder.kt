/*
 * Chooses a stream resolution and frame rate by building candidate sizes from the display's size
 * and asking the decoder how fast it can play each. Candidates are scored by area times frame
 * rate, with high rates weighted by the screen diagonal. getBestResolution is the entry point.
 * Sizes are aligned to 8 pixels and turned landscape, and if the decoder accepts none, the
 * caller's max size and rate are used instead.
 */
package com.taldevo.extended_screen.utils

import android.content.Context
import app.log.Logger2
import com.taldevo.display.DisplayInfo
import com.taldevo.display.ScreenResolution
import com.taldevo.extended_screen.FrameSize
import kotlin.math.max
import kotlin.math.min

class ResolutionFinder(context: Context, private val decoderCapabilities: DecoderCapabilities) {
    companion object {
        const val TAG = "ResolutionFinder"
        const val BLOCK_ALIGNMENT = 8
        const val HIGH_FPS_THRESHOLD = 60
        /**
         * At 60 fps or more the score is multiplied by 9 divided by the diagonal in inches, so
         * high rates gain weight on screens under 9 inches and lose it on larger ones.
         */
        const val HIGH_FPS_FACTOR = 9
    }

    private data class PerformanceScore(
        val performance: ResolutionConfig,
        val score: Float,
    )

    private val calculator = AspectUtils()
    private val physicalSize = DisplayInfo(context).getDiagonalInches()
    private val rawSize = DisplayInfo(context).getDisplaySize()

    private fun fitInside(size: Int, screen: ScreenResolution): FrameSize {
        return calculator.fitHeight(
            screen.width,
            screen.height,
            size
        )
    }

    private fun fitOutside(size: Int, screen: ScreenResolution): FrameSize {
        return calculator.fitWidth(
            screen.width,
            screen.height,
            size
        )
    }

    // step down to the nearest multiple of 30
    private fun roundDownToFpsStep(fps: Int): Int {
        // For example 59 becomes 30 and 144 becomes 120, while anything under 30 becomes 0.
        return (fps.floorDiv(30) * 30)
    }

    /**
     * toInt truncates, so 1920x1080 at 0.9 gives 1728x972.
     */
    private fun scaleResolution(resolution: FrameSize, factor: Float): FrameSize =
        FrameSize((resolution.width * factor).toInt(), (resolution.height * factor).toInt())

    /**
     * Takes the smaller of the achievable and supported upper bounds, and yields 0 when either
     * query returns null.
     */
    private fun getMaxFrameRate(resolution: FrameSize): Int =
        min(
            decoderCapabilities.getAchievableFrameRates(resolution)?.y ?: 0,
            decoderCapabilities.getSupportedFrameRates(resolution)?.y ?: 0,
        )

    /**
     * Swapping width and height puts the longer side first, and the ascending-area order means
     * equal scores later keep the smaller size first, since sortedByDescending is stable.
     */
    private fun getCandidateResolutions(maxSize: FrameSize): List<FrameSize> {
        return listOf(
            fitInside(240, rawSize),
            fitOutside(320, rawSize),
            fitInside(480, rawSize),
            fitOutside(720, rawSize),
            fitInside(720, rawSize),
            fitOutside(1280, rawSize),
            fitInside(maxSize.height, rawSize),
            fitOutside(maxSize.width, rawSize),
            scaleResolution(fitOutside(maxSize.width, rawSize), 0.9f),
            scaleResolution(fitOutside(maxSize.width, rawSize), 0.8f),
            scaleResolution(fitOutside(maxSize.width, rawSize), 0.7f),
            scaleResolution(fitOutside(maxSize.width, rawSize), 0.6f),
        ).distinct()
            .map { res ->
                FrameSize(
                    calculator.roundDownToMultiple(BLOCK_ALIGNMENT, res.width),
                    calculator.roundDownToMultiple(BLOCK_ALIGNMENT, res.height)
                )
            }
            .map { res ->
                FrameSize(max(res.width, res.height), min(res.width, res.height))
            }.sortedBy { it.width * it.height }
    }

    /**
     * A rate of 0 means the decoder cannot play this size, so null lets mapNotNull drop it.
     */
    private fun evaluateCandidate(resolution: FrameSize): ResolutionConfig? {
        return getMaxFrameRate(resolution).takeIf { it != 0 }
            ?.let { ResolutionConfig(resolution, getMaxFrameRate(resolution)) }
    }

    /**
     * Example on a 6-inch screen with maxFrameRate 60: 1280x720@60 scores 921600*60*1.5/300000 =
     * 276.48, while 1920x1080@30 scores 2073600*30/300000 = 207.36, so 720p60 wins.
     */
    private fun computeScore(config: ResolutionConfig, maxFrameRate: Int): Float {
        val area = config.resolution.width * config.resolution.height
        val frameRate = roundDownToFpsStep(config.fps).coerceAtMost(maxFrameRate)
        val factor = if (frameRate >= HIGH_FPS_THRESHOLD) HIGH_FPS_FACTOR / physicalSize else 1.0
        return area.toFloat() * frameRate * factor.toFloat() / 300000f
    }

    /**
     * Applies the same 8-pixel alignment and 30-step rounding, capped at maxFrameRate, that
     * scoring used, so a maxFrameRate of 45 comes out as 30. This matters mostly for the fallback,
     * whose maxSize may not be aligned.
     */
    private fun normalizeConfig(config: ResolutionConfig, maxFrameRate: Int): ResolutionConfig {
        return ResolutionConfig(
            FrameSize(
                calculator.roundDownToMultiple(BLOCK_ALIGNMENT, config.resolution.width),
                calculator.roundDownToMultiple(BLOCK_ALIGNMENT, config.resolution.height)
            ),
            roundDownToFpsStep(config.fps).coerceAtMost(maxFrameRate)
        )
    }

    // picks the candidate with the highest score, falling back to maxSize at maxFrameRate
    fun getBestResolution(maxSize: FrameSize, maxFrameRate: Int): ResolutionConfig {

        Logger2.logDebug(TAG, "getBestResolution, raw sie: $rawSize, physical size: $physicalSize, max size: $maxSize")
        val sorted =
            getCandidateResolutions(maxSize)
                .mapNotNull { resolution ->
                    evaluateCandidate(resolution)
                }
                .map { config ->
                    PerformanceScore(config, computeScore(config, maxFrameRate))
                }
                .sortedByDescending { it.score }

        Logger2.logDebug(TAG, "sorted resolutions: $sorted")

        val bestConfig =
            sorted
                .firstOrNull()?.performance

        // Used only when no candidate got a nonzero decoder rate.
        val chosen =
            bestConfig ?: ResolutionConfig(
                maxSize,
                maxFrameRate
            )

        return normalizeConfig(chosen, maxFrameRate)
    }
}
