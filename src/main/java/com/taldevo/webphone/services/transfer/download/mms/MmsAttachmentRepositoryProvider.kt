/*
 * Returns the singleton repository and hands it a new cache factory only when none is stored yet.
 * It does not call initCache.
 */
package com.taldevo.webphone.services.transfer.download.mms

import android.content.Context

class MmsAttachmentRepositoryProvider(private val context: Context) {

    /**
     * returns initialized mms attachment repository
     */
    fun getRepository(): MmsAttachmentRepository {
        return if (!MmsAttachmentRepository.isFactoryInitialized()) {
            MmsAttachmentRepository(MmsAttachmentCacheFactory(context))
        } else {
            MmsAttachmentRepository
        }
    }
}
