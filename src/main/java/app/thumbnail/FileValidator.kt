package app.thumbnail

import android.content.ContentResolver
import java.io.File

/** Tells whether a cached file is still there: a file URI must point at an existing file. */
class FileValidator {
    fun isValid(file: ResolvedFile): Boolean {
        if (file.uri.scheme != ContentResolver.SCHEME_FILE) {
            return true
        }
        val path = file.uri.path ?: return false
        return File(path).exists()
    }
}
