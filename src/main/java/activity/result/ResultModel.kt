/*
 * Holds a request code, result code and optional returned Intent.
 */
package activity.result

import android.content.Intent

data class ResultModel(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
)
