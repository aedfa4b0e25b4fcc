/*
 * Resolves a display file name for a Uri. For file URIs it takes the last path segment. For
 * content URIs it first queries the media provider for the display name or the data path. It falls
 * back to parsing document IDs from the media-documents or external-storage-documents providers
 * when that query gives no name, or gives a name without a dot. Every path returns a string, with
 * UNKNOWN_NAME used when nothing resolves.
 */
package com.taldevo.common.services.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.log.Logger2.describe
import app.log.Logger2.logDebug
import app.log.Logger2.logError
import java.io.File

class FileName(private val context: Context) {
    // resolve file name from a uri like: content://media/external/images/media/123
    fun resolveName(uri: Uri): String {
        // Any scheme other than content or file, including a null scheme, yields UNKNOWN_NAME.
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> nameFromContentUri(uri)
            ContentResolver.SCHEME_FILE -> nameFromFileUri(uri)
            else -> {
                logError(TAG, "unknown scheme: ${uri.scheme}")
                UNKNOWN_NAME
            }
        }
    }

    private fun nameFromContentUri(fileUri: Uri): String {
        logDebug(TAG, "getContentResolverName")
        // A name without a dot is treated as lacking an extension and triggers the documents
        // lookup, keeping the dot-less name if that lookup fails. For example, IMG_1 falls
        // through, while IMG_1.jpg returns at once.
        return nameFromMediaUri(fileUri)?.let { name ->
            if (!name.contains('.')) { // no extension
                logDebug(TAG, "nameFromMediaUri with no extension: $name")
                return nameFromDocuments(fileUri) ?: name
            }
            name
        } ?: run {
            logError(TAG, "nameFromMediaUri is null")
            return nameFromDocuments(fileUri) ?: UNKNOWN_NAME
        }
    }

    private fun nameFromFileUri(fileUri: Uri): String {
        logDebug(TAG, "getFileName")
        return fileUri.path?.let { File(it).name }.also {
            logDebug(TAG, "getFileName: ${describe(it)}")
        }
            ?: UNKNOWN_NAME
    }

    private fun getColumnString(cursor: Cursor, column: String): String? {
        val columnIndex = cursor.getColumnIndex(column)
        // getColumnIndex returns -1 when the cursor lacks the column, and that case is mapped to
        // null.
        return if (columnIndex != -1) {
            cursor.getString(columnIndex)
        } else {
            null
        }
    }

    // content = com.android.providers.media.documents
    // external-storage = com.android.externalstorage.documents
    private fun nameFromDocuments(fileUri: Uri): String? {
        logDebug(TAG, "nameFromDocuments")
        // Only these two authorities are handled, and any other gives null. The literals match the
        // companion constants.
        val name: String? = when (fileUri.authority) {
            "com.android.providers.media.documents" -> nameFromMediaDocument(fileUri)
            "com.android.externalstorage.documents" -> nameFromExternalStorage(fileUri)
            else -> null
        }
        if (name == null) {
            logError(TAG, "nameFromDocuments is null")
        }
        return name
    }

    private fun nameFromExternalStorage(fileUri: Uri): String? {
        logDebug(TAG, "nameFromExternalStorage")
        return try {
            val id: String = DocumentsContract.getDocumentId(fileUri)
            // The ID is cut after the last separator, so primary:DCIM/photo.jpg gives photo.jpg.
            // An ID without a separator is returned whole.
            id.substringAfterLast(File.separator)
        } catch (ex: IllegalArgumentException) {
            logError(TAG, "nameFromExternalStorage ${ex.message}")
            null
        }
    }

    private fun nameFromMediaDocument(fileUri: Uri): String? {
        val mediaId: String
        val data: List<String>
        try {
            mediaId = DocumentsContract.getDocumentId(fileUri)
            data = mediaId.split(":")
        } catch (ex: IllegalArgumentException) {
            logError(TAG, "nameFromMediaDocument: ${ex.message}")
            return null
        }
        // Media document IDs have the form type:number, as in image:123. The type selects the
        // MediaStore collection, and the number is matched against _id.
        val type = data[0]
        val id = data[1]
        val mediaUri = when (type) {
            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> null
        }
        if (mediaUri == null) {
            return null
        }
        return nameFromMediaUri(mediaUri, "_id=?", arrayOf(id))
    }

    private fun nameFromMediaUri(
        mediaUri: Uri,
        selection: String? = null,
        args: Array<String>? = null
    ): String? {
        logDebug(TAG, "nameFromMediaUri")
        // With no selection, the URI itself identifies the row. DISPLAY_NAME is tried first, then
        // DATA.
        val cursor = context.contentResolver.query(
            mediaUri,
            arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA),
            selection,
            args,
            null
        )
        // use closes the cursor on every return. A null cursor or an empty result yields null.
        cursor.use {
            if (cursor != null && cursor.moveToFirst()) {
                val name: String? = getColumnString(cursor, MediaStore.MediaColumns.DISPLAY_NAME)
                return if (name != null) {
                    logDebug(TAG, "name found in display_name column")
                    name
                } else {
                    val filePath: String? = getColumnString(cursor, MediaStore.MediaColumns.DATA)
                    if (filePath != null) {
                        logDebug(TAG, "name found in file path")
                        File(filePath).name
                    } else {
                        logDebug(TAG, "name not found")
                        null
                    }
                }
            } else {
                logError(TAG, "cursor not found")
            }

            return null
        }
    }

    companion object {
        const val UNKNOWN_NAME = "unknown"
        const val TAG = "FileName"
        const val MEDIA_DOCUMENTS_AUTHORITY = "com.android.providers.media.documents"
        const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
    }
}
