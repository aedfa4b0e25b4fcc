/*
 * Mutable record of one change entry, timestamped in epoch milliseconds for expiry.
 */
package com.taldevo.common.services.storage

import android.net.Uri

data class TmpFileData(
    var selfChange: Boolean,
    var uri: Uri,
    var type: String,
    var timestamp: Long
)
