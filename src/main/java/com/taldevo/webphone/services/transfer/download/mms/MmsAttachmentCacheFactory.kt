/*
 * Builds the ThumbnailCache used for MMS attachments, keyed by part id. Every cache built here
 * shares one 300-entry LRU map and one loader that writes parts to the MMS temp directory.
 */
package com.taldevo.webphone.services.transfer.download.mms

import android.content.Context
import kotlin.jvm.functions.Function1 as BuilderFunction
import app.sms.query.MmsPartQuery
import app.thumbnail.ResolvedFile
import app.transfer.ThumbnailCache
import app.transfer.TransferDirectories
import java.util.concurrent.Executors

class MmsAttachmentCacheFactory(context: Context) {

    /**
     * Identity Int function handed to ThumbnailCache.
     */
    private object IntegerBoxer : BuilderFunction<Int, Int> {
        override fun invoke(p1: Int): Int = p1
    }

    private val lruCache: MmsAttachmentLruCache = MmsAttachmentLruCache(
        300
    )

    /**
     * load mms attachment from source
     */
    private val loader: MmsAttachmentLoader = MmsAttachmentLoader(
        MmsPartQuery(context),
        TransferDirectories.mmsDirectory(context).tempDirectory
    )

    /**
     * create cache for mms attachment
     */
    fun createCache(): ThumbnailCache<Int, ResolvedFile> {
        // Each call creates a new five-thread pool, while the LRU map and loader stay shared by
        // every cache this factory creates.
        val executor = Executors.newFixedThreadPool(5)

        return ThumbnailCache(
            "MmsAttachment",
            lruCache,
            loader,
            IntegerBoxer,
            executor
        )
    }
}
