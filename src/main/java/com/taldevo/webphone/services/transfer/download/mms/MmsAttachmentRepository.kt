/*
 * Process-wide holder of the MMS attachment cache. invoke stores a factory, which allows the
 * MmsAttachmentRepository(factory) call syntax, and initCache builds the cache from it. Only after
 * both steps can getAttachment, evictAttachment and clearCache be used, because the lateinit
 * fields throw otherwise.
 */
package com.taldevo.webphone.services.transfer.download.mms

import kotlin.jvm.functions.Function1 as BuilderFunction
import app.thumbnail.ResolvedFile
import app.transfer.ThumbnailCache

object MmsAttachmentRepository : BuilderFunction<MmsAttachmentCacheFactory, MmsAttachmentRepository> {
    const val TAG: String = "MmsAttachmentRepository"
    private lateinit var factory: MmsAttachmentCacheFactory

    /**
     * Checks only the factory, so cachedResource may still be unset.
     */
    fun isFactoryInitialized() : Boolean = MmsAttachmentRepository::factory.isInitialized

    fun evictAttachment(id: Int) {
        cachedResource.preLoad(id)
    }

    private lateinit var cachedResource: ThumbnailCache<Int, ResolvedFile>

    fun getAttachment(id: Int): ResolvedFile? = cachedResource.get(id)

    override fun invoke(mmsAttachmentRepositoryFactory: MmsAttachmentCacheFactory): MmsAttachmentRepository {
        factory = mmsAttachmentRepositoryFactory
        return this
    }

    fun initCache() {
        cachedResource = factory.createCache()
    }

    fun clearCache() {
        cachedResource.release()
    }
}
