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
 * test uses this one.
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
        PersistentShareItemStore.getInstance(
            dao,
            ShareItemLimits(),
            LegacyShareFiles(context, MoveLegacyFileTask(MediaDirectoryFactory.create(context), "", "legacy")) { true },
            FeedExpirationConfig(FeaturesFactory.getFeatures(context)),
            proxy(RenriTroTracker::class.java),
        )
    }
    val repository: ShareItemRepository by lazy {
        ShareItemRepository.getOrCreate(
            CachedShareItemStore.getInstance(),
            persistentStore,
            ConnectionNameRepository.getOrCreate(proxy(HubSession::class.java) { _, _ -> "pc-1" }),
        )
    }
}
