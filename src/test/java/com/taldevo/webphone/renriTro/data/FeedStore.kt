package com.taldevo.webphone.renriTro.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.storage.MediaDirectoryFactory
import app.storage.directory.MoveLegacyFileTask
import com.taldevo.webphone.applicationFeatures.FeaturesFactory
import com.taldevo.webphone.renriTro.data.persistance.RoomDb
import com.taldevo.webphone.renriTro.data.persistance.ShareItemLimits
import com.taldevo.webphone.renriTro.logic.FeedExpirationConfig
import com.taldevo.webphone.renriTro.logic.LegacyShareFiles
import com.taldevo.webphone.renriTro.logic.analytics.RenriTroTracker
import com.taldevo.webphone.session.ConnectionNameRepository
import com.taldevo.webphone.session.HubSession
import java.lang.reflect.Proxy

/**
 * The feed's share-item store as RenriTroModule builds it (cache + Room store + connection names),
 * on an in-memory database. The stores and the repository are process singletons, so every feed
 * test uses this one; a test that ran before may have built them on the app's own database (through
 * RenriTroModule), so these are built afresh.
 */
object FeedStore {
    /** A stand-in of [type] whose every method answers [answer]. */
    fun <T> proxy(type: Class<T>, answer: (name: String, args: Array<Any?>) -> Any? = { _, _ -> null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        })

    private val database: RoomDb by lazy {
        Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), RoomDb::class.java)
            .allowMainThreadQueries()
            .build()
    }
    val dao get() = database.shareItemDao()
    val persistentStore: PersistentShareItemStore by lazy {
        val context: Context = ApplicationProvider.getApplicationContext()
        forget(PersistentShareItemStore::class.java)
        PersistentShareItemStore.getInstance(
            dao,
            ShareItemLimits(),
            LegacyShareFiles(context, MoveLegacyFileTask(MediaDirectoryFactory.create(context), "", "legacy")) { true },
            FeedExpirationConfig(FeaturesFactory.getFeatures(context)),
            proxy(RenriTroTracker::class.java),
        )
    }
    private val builtRepository: ShareItemRepository by lazy {
        forget(ShareItemRepository::class.java)
        forget(ConnectionNameRepository::class.java)
        ShareItemRepository.getOrCreate(
            CachedShareItemStore.getInstance(),
            persistentStore,
            ConnectionNameRepository.getOrCreate(proxy(HubSession::class.java) { _, _ -> "pc-1" }),
        )
    }

    /** This store's repository, made the process singleton again if a test built another since. */
    val repository: ShareItemRepository
        get() = builtRepository.also { setSingleton(ShareItemRepository::class.java, it) }

    /** Drops the process singleton of [type], so that the next getOrCreate builds it anew. */
    private fun forget(type: Class<*>) = setSingleton(type, null)

    private fun setSingleton(type: Class<*>, value: Any?) =
        type.getDeclaredField("instance").apply { isAccessible = true }.set(null, value)
}
