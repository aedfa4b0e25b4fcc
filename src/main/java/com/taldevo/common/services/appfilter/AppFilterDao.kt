package com.taldevo.common.services.appfilter

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface AppFilterDao {
    @Query("SELECT * FROM app_filter")
    fun getAll(): List<AppFilterEntity>

    @Query("SELECT * FROM app_filter WHERE package_name = :packageName")
    fun findByPackageName(packageName: String): AppFilterEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entities: AppFilterEntity)

    @Delete
    fun delete(entity: AppFilterEntity)
}
