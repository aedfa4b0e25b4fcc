/*
 * Turns sharing and file events into an analytics event label plus a map of string properties,
 * writes each one to the debug log under TAG, then passes it to the AnalyticsSink. Private helpers
 * derive the properties: a numeric type code from the companion constants, and a file extension
 * that falls back to an empty string. The type code is taken from a share item's type, a media
 * type or a MIME string. reportEvent is the only method that sends no properties. The class keeps
 * no state of its own between calls.
 */
package app.share

import app.log.Logger2
import app.media.MediaType2 as MediaType
import com.taldevo.report.analytics.AnalyticsSink
import com.taldevo.utils.FileUtils
import share.ShareItem
import share.ShareItem.Source

class FileAnalyticsReporter(private val analyticsReporter: AnalyticsSink) {

    fun reportEvent(event: ShareEvent) {
        Logger2.debug(TAG, event.label)
        analyticsReporter.trackEvent(event.label)
    }

    fun reportFileAction(event: ShareEvent, fileAction: ShareAction, shareItem: ShareItem) {
        // Map + lets the right side win on a shared key. "action" is a new key here, so the item's
        // type and extension stay.
        val properties = buildShareItemProps(shareItem) + mapOf(
            "action" to fileAction.label
        )

        Logger2.debug(TAG, "${event.label}: $properties")

        analyticsReporter.trackEventWithProperties(event.label, properties)
    }

    private fun buildShareItemProps(shareItemType: ShareItem): Map<String, String> {
        return mapOf(
            "type" to getItemType(shareItemType).toString(),
            "extension" to getItemExtension(shareItemType)
        )
    }

    fun reportSharingMethod(event: ShareEvent, method: SourceType) {
        val properties = mapOf(
            "SharingMethod" to method.label
        )
        Logger2.debug(TAG, "${event.label}: $properties")
        analyticsReporter.trackEventWithProperties(event.label, properties)
    }

    fun reportDirection(event: ShareEvent, source: ShareItem.Source) {
        val sourceName = getDirectionName(source)
        val properties = mapOf(
            "direction" to sourceName
        )

        Logger2.debug(TAG, "${event.label}: $properties")

        analyticsReporter.trackEventWithProperties(event.label, properties)
    }

    fun reportShareItem(event: ShareEvent, shareItem: ShareItem) {
        val properties = buildShareItemProps(shareItem)

        Logger2.debug(TAG, "${event.label}: $properties")

        analyticsReporter.trackEventWithProperties(event.label, properties)
    }

    fun reportFileSharingStarted(numOfItems: Int) {
        val analyticsEvent = ShareEvent.FileSharingStarted
        val properties = mapOf(
            "partOfBatchOf" to numOfItems.toString()
        )

        Logger2.debug(TAG, "${analyticsEvent.label}: $properties")

        analyticsReporter.trackEventWithProperties(analyticsEvent.label, properties)
    }

    /**
     * All values are sent as strings. For example, 3 photos deleted successfully give
     * numberOfMediaDeleted "3", Succeeded "true" and type "0".
     */
    fun reportFilesDeleted(numOfFilesToDelete: Int, type: MediaType, result: Boolean) {
        val analyticsEvent = ShareEvent.FileDeleted
        val properties = mapOf(
            "numberOfMediaDeleted" to numOfFilesToDelete.toString(),
            "Succeeded" to result.toString(),
            "type" to getMediaTypeCode(type).toString()
        )

        Logger2.debug(TAG, "${analyticsEvent.label}: $properties")
        analyticsReporter.trackEventWithProperties(analyticsEvent.label, properties)
    }

    fun reportEventValues(event: String, values: Map<String, String>) {
        Logger2.debug(TAG, "$event: $values")
        analyticsReporter.trackEventWithProperties(event, values)
    }

    private fun buildFileProps(
        mimeType: String,
        fileName: String
    ) : Map<String, String> {
        return mapOf(
            "type" to getMimeCategory(mimeType).toString(),
            "extension" to getExtension(fileName)
        )
    }

    fun reportFileEvent(event: String, props: Map <String, String>, mime: String, fileName: String) {
        // Caller props come second, so a "type" or "extension" they carry replaces the one derived
        // from mime and fileName.
        val params = buildFileProps(mime, fileName) + props
        Logger2.debug(TAG, "$event: $params")

        analyticsReporter.trackEventWithProperties(event, params)
    }

    private fun getDirectionName(source: Source) = when (source) {
        Source.PHONE -> "sending"
        Source.PC -> "receiving"
    }

    /**
     * ALBUM, MMS_ATTACHMENT and VIDEO_PREVIEW have no category and report -1. Because this is a
     * when expression over an enum with no else, adding a MediaType constant will not compile
     * until it is mapped here.
     */
    private fun getMediaTypeCode(type: MediaType): Int = when (type) {
        MediaType.PHOTO -> TYPE_IMAGE
        MediaType.VIDEO -> TYPE_VIDEO
        MediaType.AUDIO -> TYPE_AUDIO
        MediaType.DOCUMENT -> TYPE_GENERIC_FILE
        MediaType.ALBUM, MediaType.MMS_ATTACHMENT, MediaType.VIDEO_PREVIEW -> -1
    }

    private fun getItemType(shareItemType: ShareItem): Int = when (shareItemType.type) {
        ShareItem.ShareType.TEXT -> TYPE_TEXT
        ShareItem.ShareType.FILE_IMAGE -> TYPE_IMAGE
        ShareItem.ShareType.FILE_VIDEO -> TYPE_VIDEO
        ShareItem.ShareType.FILE_AUDIO -> TYPE_AUDIO
        ShareItem.ShareType.FILE_GENERIC -> TYPE_GENERIC_FILE
    }

    /**
     * A null fileName, as when a share item has no extraData, is passed on to FileUtils, and a
     * null result becomes an empty string.
     */
    private fun getExtension(fileName: String?): String {
        return FileUtils.getFileExtension(fileName).orEmpty()
    }

    private fun getItemExtension(item: ShareItem): String {
        return getExtension(item.extraData?.fileName)
    }

    /**
     * Case-sensitive substring tests run in order, and the first match wins: "image/png" gives 0,
     * "video/mp4" gives 1 and "application/pdf" gives 3.
     */
    private fun getMimeCategory(mimeType: String): Int {
        return when {
            mimeType.contains("image") -> TYPE_IMAGE
            mimeType.contains("video") -> TYPE_VIDEO
            mimeType.contains("audio") -> TYPE_AUDIO
            else -> TYPE_GENERIC_FILE
        }
    }

    /**
     * Type codes sent in the "type" property. TYPE_TEXT is used only for text share items.
     */
    companion object {
        const val TAG = "FileAnalyticsReport"
        const val TYPE_IMAGE = 0
        const val TYPE_VIDEO = 1
        const val TYPE_AUDIO = 2
        const val TYPE_GENERIC_FILE = 3
        const val TYPE_TEXT = -1
    }
}
