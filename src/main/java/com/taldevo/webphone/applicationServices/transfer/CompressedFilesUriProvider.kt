/*
 * Turns the files listed by a FileSource into one compressed-file Uri, and returns Uri.EMPTY when
 * there are no files or when compression throws.
 */
package com.taldevo.webphone.applicationServices.transfer

import android.net.Uri
import com.taldevo.webphone.utils.CompressedFileUriProvider
import app.logging.FileSource

class CompressedFilesUriProvider(
    private val filesProvider: FileSource,
    private val compressedFileUriProvider: CompressedFileUriProvider,
) {
    /**
     * This is recomputed on every read: each access lists the files again and calls provideDefault
     * again.
     */
    val compressedFilesUri: Uri
        get() {
            val files = filesProvider.files
            if (files.isEmpty()) {
                return Uri.EMPTY
            }
            try {
                return compressedFileUriProvider.provideDefault(files)
            } catch (e: Exception) {
                return Uri.EMPTY
            }
        }
}
