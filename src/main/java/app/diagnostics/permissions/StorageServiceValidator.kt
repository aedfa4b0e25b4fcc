/*
 * Checks that the context returns a non-null STORAGE_SERVICE and throws StorageAccessException
 * otherwise.
 */
package app.diagnostics.permissions

import android.content.Context
import com.taldevo.diagnostics.device.StorageAccessException

class StorageServiceValidator(
    private val context: Context,
) : Validator {
    override fun validate() {
        if (context.getSystemService(Context.STORAGE_SERVICE) == null) {
            throw StorageAccessException("STORAGE_SERVICE is not accessible")
        }
    }
}
