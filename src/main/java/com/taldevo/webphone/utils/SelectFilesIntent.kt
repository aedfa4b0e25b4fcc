/*
 * Lists the URIs a returned intent carries.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.taldevo.utils.FileUtils

/*
Selected files intent class
*/
class SelectFilesIntent(private val context: Context) {

    fun getSelectedUris(intent: Intent): List<Uri> {
        val intentUri = intent.data?.let { data ->
            FileUtils.toProviderUri(context, "com.intel.mde.fileprovider", data)
        }
        // Data wins only with at most one clip item; otherwise clip URIs return unconverted, so
        // three items give three URIs and no data or clips give an empty list.
        return if (intentUri != null
            && (intent.clipData == null || intent.clipData!!.itemCount <= 1)
        ) {
            listOf(intentUri)
        } else {
            val count = intent.clipData?.itemCount ?: 0
            val uris = mutableListOf<Uri>()
            intent.clipData?.let {
                for (i in 0 until count) {
                    it.getItemAt(i)?.uri?.let { it1 -> uris.add(it1) }
                }
            }
            uris
        }
    }
}
