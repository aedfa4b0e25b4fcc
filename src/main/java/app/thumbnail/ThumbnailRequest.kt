/*
 * Identifies one media item and its type, and equality compares both fields.
 */
package app.thumbnail

import app.media.MediaType2

data class ThumbnailRequest(val mediaId: Int, val type: MediaType2)
