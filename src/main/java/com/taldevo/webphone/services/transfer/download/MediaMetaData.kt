/*
 * Pairs a media kind with image transform parameters describing which variant of an item is
 * transferred.
 */
package com.taldevo.webphone.services.transfer.download

import transform.ImageParams

data class MediaMetaData(
    val type: MediaKind,
    val mediaTransformProperty: ImageParams
) {
    enum class MediaKind {
        Thumbnail,
        Preview,
        File,
        MmsAttachment
    }
}
