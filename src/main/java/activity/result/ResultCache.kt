/*
 * Keeps one process-wide ResultModel per string tag; setResult overwrites any earlier entry for
 * that tag, getResult returns null for unknown tags, and removeResult ignores absent ones.
 */
package activity.result

import android.content.Intent

// cache for results
object ResultCache {
    private var results = mutableMapOf<String, ResultModel>()

    fun removeResult(tag: String) {
        if (results.containsKey(tag)) {
            results.remove(tag)
        }
    }

    fun getResult(tag: String) = results[tag]

    fun setResult(
        tag: String,
        requestCode: Int,
        resultCode: Int,
        data: Intent? // no data if null
    ) {
        val resultToCache =
            ResultModel(requestCode = requestCode, resultCode = resultCode, data = data)
        results[tag] = resultToCache
    }
}
