/*
 * Upgrades the share item table from schema 1 to 2 by rebuilding it: a new table with the
 * version-2 columns is created, rows are copied across, the old table is dropped and the new one
 * is renamed into its place. Ids are copied unchanged, so rows keep their keys.
 */
package com.taldevo.webphone.renriTro.data.persistance

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object ShareItemMigrations {
    val migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create new temp table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `share_item_temp` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`type` INTEGER, " +
                    "`source` INTEGER, " +
                    "`content` TEXT, " +
                    "`status` INTEGER NOT NULL, " +
                    "`timestamp` INTEGER NOT NULL, " +
                    "`last_auto_retry` INTEGER NOT NULL, " +
                    "`last_manual_retry` INTEGER NOT NULL, " +
                    "`remote_pc_id` TEXT, " +
                    "`file_path` TEXT, PRIMARY KEY(`id`))"
            )

            // Copy data. Note that in old table, "last" timestamp is the same as "send timestamp"
            database.execSQL(
                "INSERT OR REPLACE INTO share_item_temp(id, type, source, content, status, timestamp, last_auto_retry, last_manual_retry," +
                    " remote_pc_id, file_path)" +
                    " SELECT id, type, source, content, 0, timestamp, send_timestamp, 0, remote_pc_id, file_path FROM share_item"
            )

            // drop old table
            database.execSQL("DROP TABLE IF EXISTS share_item")

            // rename temp table -> real table
            database.execSQL("ALTER TABLE share_item_temp RENAME TO share_item")
        }
    }
}
