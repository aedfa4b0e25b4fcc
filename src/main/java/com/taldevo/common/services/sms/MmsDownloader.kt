package com.taldevo.common.services.sms

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.Telephony
import app.log.Logger2
import com.android.mms.transaction.DownloadManager
import com.android.mms.transaction.PushReceiver
import com.google.android.mms.pdu_alt.PduPersister

object MmsDownloader {
    const val TAG = "MmsDownload"
    private val pendingUris = mutableSetOf<Uri>()
    const val MMS_PDU_TYPE: Byte = -114 // (byte)0x8E

    fun downloadMessage(context: Context, location: String, subId: Int) {
        Logger2.logDebug(TAG, "download()")
        val cp =
            PduPersister.getPduPersister(context).getPendingMessages(System.currentTimeMillis())
        var uri: Uri? = null
        try {
        val columnIndex: Int = cp.getColumnIndexOrThrow("msg_id")
        while (cp.moveToNext()) {
            val msgId: Long = cp.getLong(columnIndex)
            val pendingUri = ContentUris.withAppendedId(Telephony.Mms.CONTENT_URI, msgId)
            Logger2.logDebug(TAG, "$pendingUri")
            if (PushReceiver.getContentLocation(context, pendingUri) == location) uri = pendingUri
        }
        } finally {
            cp.close()
        }
        if (uri !in pendingUris && uri != null) {
            pendingUris.add(uri)
            DownloadManager.getInstance()
                .downloadMultimediaMessage(context, location, uri, true, subId)
        }
    }
}
