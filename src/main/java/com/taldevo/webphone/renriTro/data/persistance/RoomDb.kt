/*
 * Room database holding the share item table at schema version 2, with enum columns converted
 * through EnumConverters.
 */
package com.taldevo.webphone.renriTro.data.persistance

import entity.ShareItemEntity
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.taldevo.webphone.renriTro.data.persistance.dao.ShareItemDao

@Database(entities = [ShareItemEntity::class], version = 2)
@TypeConverters(EnumConverters::class)
abstract class RoomDb : RoomDatabase() {
    abstract fun shareItemDao(): ShareItemDao
}
