package com.taldevo.webphone.renriTro.data

import entity.ShareItemEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import share.ShareItem
import java.util.concurrent.TimeUnit

/**
 * The feed's share-item store: the repository over the cache and the Room store, as RenriTroModule
 * builds it ([FeedStore]).
 */
@RunWith(RobolectricTestRunner::class)
class FeedStoreTest {
    private val dao get() = FeedStore.dao
    private val persistentStore get() = FeedStore.persistentStore
    private val repository get() = FeedStore.repository

    @Before
    fun emptyStore() {
        dao.deleteAll()
        repository.clearCache()
    }

    @Test
    fun itemFromThePcIsKeptAcrossRestartAndRemovedOrClearedFromTheDatabase() {
        val item = ShareItem(ShareItem.ShareType.TEXT, ShareItem.Source.PC, "hello from the PC")
        item.status = ShareItem.ShareStatus(ShareItem.ShareStatus.State.IDLE, 100)
        // As FeedTextTransferListener adds a text received from the PC.
        repository.addItemToFront(item)
        waitFor { dao.getRecent(10).size == 1 }

        // A new process: the cache is empty and the items come back from the database.
        repository.clearCache()
        repository.fetchItems()
        val restored = repository.items2.single()
        assertEquals(item.id, restored.id)
        assertEquals("hello from the PC", restored.content)
        assertEquals(ShareItem.Source.PC, restored.source)
        assertEquals(item.createdAt, restored.createdAt)
        assertEquals(100, restored.status.progress)
        assertEquals("pc-1", dao.getRecent(1).single().remotePcId)

        repository.removeItem(item.id)
        assertTrue(repository.items2.isEmpty())
        waitFor { dao.getRecent(10).isEmpty() }

        repository.addItemToFront(ShareItem(ShareItem.ShareType.TEXT, ShareItem.Source.PHONE, "x"))
        waitFor { dao.getRecent(10).size == 1 }
        repository.clearAll()
        assertTrue(repository.items2.isEmpty())
        waitFor { dao.getRecent(10).isEmpty() }
    }

    @Test
    fun onlyPendingOrIdleItemsWithinThreeDaysAreRestoredAndTheTableKeepsTheNewest500() {
        val now = System.currentTimeMillis()
        fun entity(id: Int, state: ShareItem.ShareStatus.State, createdAt: Long) = ShareItemEntity(
            id, ShareItem.ShareType.TEXT, ShareItem.Source.PHONE, "t$id", state, createdAt, 0, 0, null, null,
        )
        dao.insertOrReplace(entity(1, ShareItem.ShareStatus.State.PENDING, now))
        dao.insertOrReplace(entity(2, ShareItem.ShareStatus.State.PENDING, now - TimeUnit.DAYS.toMillis(4)))
        dao.insertOrReplace(entity(3, ShareItem.ShareStatus.State.IDLE, now - TimeUnit.DAYS.toMillis(4)))
        dao.insertOrReplace(entity(4, ShareItem.ShareStatus.State.ERROR, now))
        dao.insertOrReplace(entity(5, ShareItem.ShareStatus.State.UPLOADING, now))
        assertEquals(listOf(1, 3), persistentStore.items.map { it.id }.sorted())

        dao.deleteAll()
        for (id in 1..500) {
            dao.insertOrReplace(entity(id, ShareItem.ShareStatus.State.IDLE, now - 1000 + id))
        }
        persistentStore.update(ShareItem(ShareItem.ShareType.TEXT, ShareItem.Source.PHONE, "newest"))
        waitFor { dao.getRecent(-1).none { it.id == 1 } }
        val kept = dao.getRecent(-1)
        assertEquals(500, kept.size)
        assertEquals("newest", kept.first().content)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }
}
