/*
 * Plays a gallery page's Lottie animation from its raw resource and reports playback progress to
 * the caller. The composition is cached per image id, progress animates while isPlaying is true,
 * and each new progress value triggers the callback.
 */
package com.taldevo.webphone.app.mde.welcome.gallery

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme

@Composable
fun WelcomeGalleryStepView(
    page: GalleryPage,
    isPlaying: Boolean,
    onProgressUpdate: (Progress: kotlin.Float) -> Unit
) {
    // Keying the cache on the resource id lets pages sharing an animation reuse one parsed
    // composition.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(page.imageId),
        cacheKey = page.imageId.toString(),
    )
    // restartOnPlay makes playback start over, not resume, whenever isPlaying turns true again.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = isPlaying,
        restartOnPlay = true,
    )

    // The progress state above is used only for reporting.
    LottieAnimation(
        composition,
        modifier = Modifier.fillMaxSize(),
        isPlaying = isPlaying,
    )

    // Keyed on progress, so the effect relaunches and reports each new value.
    LaunchedEffect(progress) {
        onProgressUpdate(progress)
    }
}

@Preview
@Composable
fun WelcomeGalleryStepViewPreview() {
    MdeTheme {
        WelcomeGalleryStepSingletons.stepViewLambda.invoke()
    }
}
