/*
 * Room contract for the config table: look up one row by key, or insert a row.
 */
package com.taldevo.webphone.config;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ConfigDao {

    @Query("SELECT * FROM config WHERE configKey = :key")
    @Nullable ConfigEntity get(@NotNull String key);

    /**
     * Strategy 1 matches the generated INSERT OR REPLACE, so an existing key is overwritten.
     */
    @Insert(onConflict = 1)
    void insert(@NotNull ConfigEntity configEntity);
}
