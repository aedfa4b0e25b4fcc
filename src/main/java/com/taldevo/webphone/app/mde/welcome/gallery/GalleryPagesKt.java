/*
 * Builds the welcome gallery's page lists inside a composition, one list for phones and one for
 * tablets. Each page pairs an id read from the current theme's resources with a fixed text id.
 * Each function calls composer.A0 with its own key first and composer.s0 last, on every call. It
 * emits trace start and end events only while tracing is active, so the two trace checks must stay
 * matched.
 */
package com.taldevo.webphone.app.mde.welcome.gallery;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.taldevo.webphone.app.mde.ui.theme.resources.ResourcesKt;

public final class GalleryPagesKt {

    @Composable
    @NotNull
    public static final List<GalleryPage> galleryPages(@Nullable Composer composer, int changed) {
        // composer is used directly, so callers must pass a non-null one despite the annotation.
        // The same key goes to A0 and to traceEventStart.
        composer.A0(-700553494);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-700553494, changed, -1, "com.taldevo.webphone.app.mde.welcome.gallery.galleryPages (GalleryPage.kt:12)");
        }
        MaterialTheme theme = MaterialTheme.a;
        int themeStable = MaterialTheme.b;
        // ResourcesKt.resourcesFor is called once per page with the same theme and composer. The
        // list keeps the order given, so the five pages run shape, color, style, padding, then
        // dimen.
        List<GalleryPage> pages = CollectionsKt.listOf(
                new GalleryPage(ResourcesKt.resourcesFor(theme, composer, themeStable).shapeRes(), 2131821422),
                new GalleryPage(ResourcesKt.resourcesFor(theme, composer, themeStable).colorRes(), 2131821421),
                new GalleryPage(ResourcesKt.resourcesFor(theme, composer, themeStable).styleRes(), 2131821425),
                new GalleryPage(ResourcesKt.resourcesFor(theme, composer, themeStable).paddingRes(), 2131821419),
                new GalleryPage(ResourcesKt.resourcesFor(theme, composer, themeStable).dimenRes(), 2131821424)
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Runs whether or not tracing is active, after the trace end check, matching the A0 call
        // at the top.
        composer.s0();
        return pages;
    }

    @Composable
    @NotNull
    public static final List<GalleryPage> galleryPagesTablet(@Nullable Composer composer, int changed) {
        composer.A0(-1430345820);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1430345820, changed, -1, "com.taldevo.webphone.app.mde.welcome.gallery.galleryPagesTablet (GalleryPage.kt:21)");
        }
        MaterialTheme theme = MaterialTheme.a;
        int themeStable = MaterialTheme.b;
        // Three pages built from the elevation, tint and image ids. The second page's text id is
        // the same one used in the phone list.
        List<GalleryPage> pages = CollectionsKt.listOf(
                new GalleryPage(ResourcesKt.resourcesFor(theme, composer, themeStable).elevationRes(), 2131821423),
                new GalleryPage(ResourcesKt.resourcesFor(theme, composer, themeStable).tintRes(), 2131821421),
                new GalleryPage(ResourcesKt.resourcesFor(theme, composer, themeStable).imageRes(), 2131821420)
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.s0();
        return pages;
    }
}
