package preview

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The preview files made so far, keyed by the item and the transform asked for, so a preview of
 * the same item at the same size is made once.
 */
class PreviewCache {
    private val files = ConcurrentHashMap<String, File>()

    fun get(key: String): File? = files[key]?.takeIf { it.exists() }

    fun put(key: String, file: File) {
        files[key] = file
    }

    /**
     * Forgets every entry and deletes its file.
     */
    fun clear() {
        files.values.forEach { it.delete() }
        files.clear()
    }
}
