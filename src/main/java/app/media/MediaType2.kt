/*
 * Lists media kinds and maps a position number back to its kind.
 */
package app.media

enum class MediaType2 {
    PHOTO,
    VIDEO,
    AUDIO,
    DOCUMENT,
    ALBUM,
    MMS_ATTACHMENT,
    VIDEO_PREVIEW;

    companion object {
        /**
         * Out-of-range indexes such as -1 or 7 yield PHOTO instead of throwing.
         */
        fun fromIndex(index: Int): MediaType2 {
            if (index < 0 || index >= MediaType2.values().size) {
                return PHOTO
            } else {
                return MediaType2.values()[index]
            }
        }
    }

}
