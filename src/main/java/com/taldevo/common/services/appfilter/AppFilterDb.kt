/*
 * Room database, schema version 1, holding the app_filter table and exposing its DAO.
 */
package com.taldevo.common.services.appfilter

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [AppFilterEntity::class],
    version = 1
)
internal abstract class AppFilterDb : RoomDatabase() {
    abstract fun appFilterDao(): AppFilterDao
}
