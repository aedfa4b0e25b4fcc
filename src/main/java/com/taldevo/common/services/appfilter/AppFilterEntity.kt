/*
 * One app_filter row per package name, which is the primary key, so names stay unique.
 */
package com.taldevo.common.services.appfilter

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_filter")
internal data class AppFilterEntity(
    @PrimaryKey
    @ColumnInfo(name = "package_name")
    var packageName: String,
)
