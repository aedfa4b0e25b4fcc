/*
 * Room database, schema version 1, holding only the config table and exposing its DAO.
 */
package com.taldevo.webphone.config

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ConfigEntity::class], version = 1)
abstract class ConfigDatabase : RoomDatabase() {
    abstract fun configDao(): ConfigDao
}
