/*
 * Lazily builds the single app-wide Room database from the application context and caches it in
 * the companion object. A check without a lock returns the cached instance; otherwise the check
 * repeats under a lock, so only one thread builds it.
 */
package com.taldevo.webphone.renriTro.data.persistance

import androidx.room.Room
import app.log.Logger2
import com.taldevo.webphone.WebPhoneApplication

class RoomFactory {
    companion object {
        private const val TAG = "RoomFactory"
        private var instance: RoomDb? = null

        fun getOrCreateDatabase(): RoomDb {
            if (instance != null) {
                return instance!!
            }

            return synchronized(this) {
                if (instance != null) {
                    instance!!
                } else {
                    val app = WebPhoneApplication.instance

                    // Upgrades from version 1 use the explicit migration; any other missing
                    // upgrade path drops and recreates the tables, losing stored items.
                    val db = Room.databaseBuilder(app, RoomDb::class.java, "com.taldevo.renritro")
                        .addMigrations(ShareItemMigrations.migration)
                        .fallbackToDestructiveMigration()
                        .build()
                    instance = db
                    Logger2.logDebug(TAG, "Persistence database(com.taldevo.renritro) created.")
                    db
                }
            }
        }
    }
}
