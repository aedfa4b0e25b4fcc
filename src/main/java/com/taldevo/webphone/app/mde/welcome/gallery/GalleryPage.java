/*
 * Immutable value that pairs a raw image resource id with a string resource id for one welcome
 * gallery page. Equality, hashing and the text form all use exactly these two ints, so two pages
 * with the same ids are interchangeable. copy and copyWithDefaults build new pages rather than
 * changing an existing one.
 */
package com.taldevo.webphone.app.mde.welcome.gallery;

import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class GalleryPage {

    public static final int stable = 0;

    private final int imageId;

    private final int textId;

    public GalleryPage(@RawRes int imageId, @StringRes int textId) {
        this.imageId = imageId;
        this.textId = textId;
    }

    /**
     * Bit 1 of num keeps the page's own imageId and bit 2 keeps its own textId, overriding the
     * passed values; obj is ignored. Example: num 2 with imageId 7 gives a page with imageId 7 and
     * the original textId.
     */
    public static GalleryPage copyWithDefaults(GalleryPage galleryPage, int imageId, int textId, int num, Object obj) {
        if ((num & 1) != 0) {
            imageId = galleryPage.imageId;
        }
        if ((num & 2) != 0) {
            textId = galleryPage.textId;
        }
        return galleryPage.copy(imageId, textId);
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final int getTextId() {
        return this.textId;
    }

    @NotNull
    public final GalleryPage copy(@RawRes int imageId, @StringRes int textId) {
        return new GalleryPage(imageId, textId);
    }

    public final int component1() {
        return this.imageId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryPage)) {
            return false;
        }
        GalleryPage galleryPage = (GalleryPage) obj;
        return this.imageId == galleryPage.imageId && this.textId == galleryPage.textId;
    }

    public final int component2() {
        return this.textId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so imageId 3 and textId 5 give 3*31+5 = 98,
        // wrapping on overflow.
        return (Integer.hashCode(this.imageId) * 31) + Integer.hashCode(this.textId);
    }

    @Override
    @NotNull
    public String toString() {
        return "GalleryPage(imageId=" + this.imageId + ", textId=" + this.textId + ')';
    }
}
