/*
 * Persists share items through a DAO and hides rows that should no longer be shown. Creating the
 * store starts a background cleanup that deletes unusable or expired rows among the most recent
 * ones, reports expired removals to analytics, then removes a legacy directory. Write methods hand
 * their DAO work to launchGlobal, so they return before the database changes. getItems instead
 * reads on the caller's thread, applies the same filter the cleanup uses, and rewrites file paths
 * where needed. The companion's getInstance hands out one shared instance built from the arguments
 * of the first call.
 */
package com.taldevo.webphone.renriTro.data

import app.log.Logger2
import app.transfer.metrics.TransferSpeedTracker
import com.taldevo.utils.launchGlobal
import com.taldevo.webphone.renriTro.data.persistance.ShareItemLimits
import com.taldevo.webphone.renriTro.data.persistance.dao.ShareItemDao
import entity.ShareItemEntity
import entity.toEntity
import entity.toShareItem
import com.taldevo.webphone.renriTro.logic.FeedExpirationConfig
import com.taldevo.webphone.renriTro.logic.LegacyShareFiles
import com.taldevo.webphone.renriTro.logic.analytics.RenriTroTracker
import share.ShareItem

/**
 * Instances are created only through getInstance, and each construction starts the cleanup in
 * init.
 */
class PersistentShareItemStore private constructor(
    private val shareItemDao: ShareItemDao,
    private val persistenceConfig: ShareItemLimits,
    private val shareItemUtils: LegacyShareFiles,
    private val expirationConfig: FeedExpirationConfig,
    private val renriTroAnalyticsReporter: RenriTroTracker,
) : ShareItemStore {

    init {
        cleanupShareItems()
    }

    private fun cleanupShareItems() {
        launchGlobal {
            // Only the newest maxItems rows are checked. A row is deleted if its status is neither
            // PENDING nor IDLE, if its non-text file is inaccessible, or if it has expired, which
            // is the exact negation of the getItems filter.
            shareItemDao.getRecent(persistenceConfig.maxItems())
                .filterNot { shareItemEntity -> isPendingOrIdle(shareItemEntity) && isFileValid(shareItemEntity) && !isItemExpired(shareItemEntity) }
                .also { Logger2.logDebug(TAG, "Deleted share items with broken path or is expired. Count:" + it.size) }
                .also { shareItemDao.deleteByIds(it.map { item -> item.id }) }
                .also {
                    // Expiry is checked again at this moment. One analytics event is sent however
                    // many of the deleted rows were expired.
                    val item = it.firstOrNull { entity -> isItemExpired(entity) }
                    if (item != null) {
                        renriTroAnalyticsReporter.onExpiredItemsRemoved()
                    }
                }
            // Runs after the row deletion, in the same coroutine.
            Logger2.logDebug(TAG, "Legacy dir delete: " + shareItemUtils.deleteLegacyDir())
        }
    }

    private fun resolvePath(entity: ShareItemEntity): ShareItemEntity {
        var updatedEntity = entity
        // Only non-generic files outside the media directory are rewritten. If withFileUri returns
        // null, the entity comes back unchanged and the database is not touched.
        if (shareItemUtils.isOutsideMediaDir(entity) &&
            entity.type != ShareItem.ShareType.FILE_GENERIC
        ) {
            shareItemUtils.withFileUri(entity)?.let {
                // Saves the rewritten row so later reads already see the new path.
                shareItemDao.update(it)
                updatedEntity = it
            }
        }
        return updatedEntity
    }

    private fun isItemExpired(entity: ShareItemEntity): Boolean {
        if (!expirationConfig.isFeatureEnabled()) {
            return false
        }
        // Example: createdAt 1000 and an expiration of 500 give expiresAt 1500. A PENDING item
        // counts as expired at 1501 but not at 1500. Items in any other status never expire.
        val expiresAt = entity.createdAt + expirationConfig.getExpirationMillis()
        val result =
            (entity.status == ShareItem.ShareStatus.State.PENDING && System.currentTimeMillis() > expiresAt)
        Logger2.logDebug(
            TAG,
            "isItemExpired ${result} ${entity.id} send: expired:${entity.createdAt} current:${System.currentTimeMillis()}}"
        )
        return result
    }

    private fun isFileValid(shareItemEntity: ShareItemEntity): Boolean {
        // Text items, and items with a null type, are always treated as valid.
        if (shareItemEntity.type?.isNonText() == true) {
            return shareItemUtils.canAccessShareItem(shareItemEntity)
        }
        return true
    }

    private fun isPendingOrIdle(entity: ShareItemEntity) = entity.status == ShareItem.ShareStatus.State.PENDING || entity.status == ShareItem.ShareStatus.State.IDLE

    override fun updateTimestamp(id: Int, timeStamp: Long) {
        // Fire-and-forget, so callers cannot tell when the write has landed.
        launchGlobal {
            shareItemDao.updateLastAutoRetry(id, timeStamp)
        }
    }

    override fun updateRetryTime(id: Int, timeStamp: Long) {
        launchGlobal {
            shareItemDao.updateLastManualRetry(id, timeStamp)
        }
    }

    override fun replace(id: Int, item: ShareItem) {
        throw NotImplementedError()
    }

    override fun insert(item: ShareItem) {
        launchGlobal {
            Logger2.logDebug(TAG, "Delete share item. Id=" + item.id)
            shareItemDao.delete(item.toEntity())
        }
    }

    override fun delete(id: Int) {
        throw NotImplementedError()
    }

    override fun clear() {
        launchGlobal {
            Logger2.logDebug(TAG, "Clear database.")
            shareItemDao.deleteAll()
        }
    }

    override fun updateStatus(id: Int, status: ShareItem.ShareStatus) {
        throw NotImplementedError()
    }

    override fun updateSource(id: Int, shareItemSource: TransferSpeedTracker.State) {
        throw NotImplementedError()
    }

    override fun insertAll(items: List<ShareItem>) {
        launchGlobal {
            Logger2.logDebug(TAG, "Add share items. Amount:" + items.size)
            for (shareItem in items) {
                shareItemDao.insertOrReplace(shareItem.toEntity())
            }
        }
    }

    override fun update(item: ShareItem) {
        launchGlobal {
            Logger2.logDebug(TAG, "Add share item. Id=" + item.id)
            shareItemDao.insertOrReplace(item.toEntity())
            // Trims the table back to maxItems after each write, so this path keeps storage
            // bounded.
            shareItemDao.deleteOldest(persistenceConfig.maxItems())
        }
    }

    override fun getItems(): List<ShareItem> {
        // Runs synchronously and may write through resolvePath, so the caller's thread carries the
        // database work.
        return shareItemDao.getRecent(persistenceConfig.maxItems())
            .filter { isPendingOrIdle(it) && isFileValid(it) && !isItemExpired(it) }
            .map {
                resolvePath(it)
            }
            .map { it.toShareItem() }
    }

    companion object {
        private const val TAG = "PersistentShareItemStore"
        private var instance: PersistentShareItemStore? = null

        fun getInstance(
            shareItemDao: ShareItemDao,
            persistenceConfig: ShareItemLimits,
            shareItemUtils: LegacyShareFiles,
            expirationConfig: FeedExpirationConfig,
            renriTroAnalyticsReporter: RenriTroTracker,
        ): PersistentShareItemStore {
            // Double-checked creation: arguments passed after the first successful call are
            // ignored.
            return instance ?: synchronized(this) {
                instance ?: PersistentShareItemStore(
                    shareItemDao,
                    persistenceConfig,
                    shareItemUtils,
                    expirationConfig,
                    renriTroAnalyticsReporter
                ).also {
                    instance = it
                }
            }
        }
    }
}
