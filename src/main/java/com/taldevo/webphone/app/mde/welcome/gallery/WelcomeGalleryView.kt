/*
 * Shows a looping, auto-advancing welcome gallery: a horizontal pager of page animations with a
 * crossfading caption and a dot indicator below, plus the phone and tablet page lists it is fed
 * with. The pager holds two extra copy pages, and a settle effect jumps from a copy to its
 * matching real page so swiping or auto-advance wraps around. A snapshot flow of the current page
 * drives the caption state. When a page reports full progress, the next page is scrolled to. The
 * indicator gets the real page count and a mapping from pager index to dot index.
 */
package com.taldevo.webphone.app.mde.welcome.gallery

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taldevo.webphone.app.mde.ui.indicator.PageIndicator
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.ui.theme.colors.extendedColors
import com.taldevo.webphone.app.mde.ui.theme.resources.resources
import kotlinx.coroutines.launch

/**
 * galleryPages must be non-empty, since the title state reads its last element and an empty list
 * throws there.
 */
@Composable
fun WelcomeGalleryView(modifier: Modifier, galleryPages: List<GalleryPage>) {
    val actualLastPageNumber = galleryPages.size
    // one extra page on each side lets the pager wrap around
    val count = actualLastPageNumber + 2
    // Real pages are indices 1..n. For n = 5 the count is 7, page 0 shows galleryPages[4] and page
    // 6 shows galleryPages[0].
    val contentPages = 1..actualLastPageNumber
    // Starting at 1 opens on the first real page, not on the copy at 0.
    val pagerState = rememberPagerState(initialPage = 1, pageCount = { count })
    val scope = rememberCoroutineScope()
    // Holds the last page's caption only until the collector below first emits page 1 and replaces
    // it.
    var titleTextId by remember { mutableIntStateOf(galleryPages.last().textId) }
    // Three of these line heights become the caption's minimum height, so shorter captions keep
    // the same space.
    val titleLineHeight = MaterialTheme.typography.h6.fontSize * 4 / 3

    // Keyed on the settled page, so the jump happens only after a scroll ends. Scrolling from 5 to
    // 6 (the copy of the first page) settles and then snaps to 1 without animation, which looks
    // seamless because both show the same page.
    LaunchedEffect(key1 = pagerState.settledPage) {
        if (pagerState.settledPage == actualLastPageNumber + 1) {
            pagerState.scrollToPage(1)
        } else if (pagerState.settledPage == 0) {
            pagerState.scrollToPage(actualLastPageNumber)
        }
    }

    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect {
            // Copy pages are skipped, so while page 6 is shown the caption stays on page 5's text
            // until the jump to 1.
            if (it in contentPages) {
                titleTextId = galleryPages[it - 1].textId
            }
        }
    }

    Column(
        modifier = modifier
            .wrapContentHeight()
            .clearAndSetSemantics {}, // the looping pager is hidden from accessibility services
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // beyondViewportPageCount equal to the whole count keeps every page composed, including
        // off-screen copies.
        HorizontalPager(
            modifier = Modifier.weight(3f, false),
            state = pagerState,
            beyondViewportPageCount = count,
            userScrollEnabled = true,
        ) { pageNumber ->
            WelcomeGalleryStepView(
                page = when (pageNumber) {
                    0 -> galleryPages[actualLastPageNumber - 1]
                    count - 1 -> galleryPages[0]
                    else -> galleryPages[pageNumber - 1]
                },
                isPlaying = pageNumber == pagerState.currentPage && pageNumber in contentPages, // only real pages, not the wrap-around copies, count as selected
                onProgressUpdate = {
                    if (it == 1f) {
                        // On the last real page this advances to the trailing copy, and the settle
                        // effect then wraps to page 1.
                        scope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1, animationSpec = tween(durationMillis = 1600))
                        }
                    }
                }
            )
        }

        Crossfade(
            targetState = titleTextId,
            modifier = Modifier.wrapContentHeight(),
            animationSpec = tween(durationMillis = 500),
            label = "AnimationPreviewWelcomeTitlePage",
        ) { titleTextId ->
            Text(
                text = stringResource(titleTextId),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .weight(1f, false)
                    .fillMaxWidth()
                    .sizeIn(
                        minHeight = with(LocalDensity.current) {
                            (titleLineHeight * 3).toDp()
                        }
                    ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.extendedColors.welcomeTitleText,
            )
        }

        // previousIndex maps a pager index to a zero-based dot: with n = 5, page 0 gives 4, page 6
        // gives 0 and page 3 gives 2.
        PageIndicator(
            pagerState = pagerState,
            pageCount = actualLastPageNumber,
            modifier = Modifier.weight(0.2f, false),
            activeColor = MaterialTheme.extendedColors.indicatorSelected,
            inactiveColor = MaterialTheme.extendedColors.indicatorUnselected,
            previousIndex = { current ->
                when (current) {
                    0 -> actualLastPageNumber - 1
                    count - 1 -> 0
                    else -> current - 1
                }
            }
        )
    }
}

@Preview
@Composable
fun WelcomeGalleryViewPreview() {
    MdeTheme {
        WelcomeGallerySingletons.surfaceContent()
    }
}

// The welcome gallery's pages: an animation of the current theme and its caption each.
// (GalleryPagesKt.java holds the same two functions as decompiled Compose output.)

/** The five phone pages, in display order. */
@Composable
fun galleryPages(): List<GalleryPage> {
    // The animation resources come from the theme around the call, so the pages follow the current
    // theme, while captions are fixed string ids.
    val resources = MaterialTheme.resources
    return listOf(
        GalleryPage(resources.shapeRes(), R.string.welcome_gallery_messages),
        GalleryPage(resources.colorRes(), R.string.welcome_gallery_files),
        GalleryPage(resources.styleRes(), R.string.welcome_gallery_photos),
        GalleryPage(resources.paddingRes(), R.string.welcome_gallery_calls),
        GalleryPage(resources.dimenRes(), R.string.welcome_gallery_notifications),
    )
}

/** The three tablet pages, in display order. */
@Composable
fun galleryPagesTablet(): List<GalleryPage> {
    val resources = MaterialTheme.resources
    // The files caption is shared with the phone list; the other two captions appear only here.
    return listOf(
        GalleryPage(resources.elevationRes(), R.string.welcome_gallery_mirror),
        GalleryPage(resources.tintRes(), R.string.welcome_gallery_files),
        GalleryPage(resources.imageRes(), R.string.welcome_gallery_extend_screen),
    )
}
