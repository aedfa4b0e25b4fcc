package com.taldevo.webphone.config;

import androidx.room.G_2;
import androidx.room.V_2;
import androidx.room.j_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@j_2
public interface ConfigDao {

    /**
     * Returns null when no row has the key.
     */
    @V_2("SELECT * FROM config WHERE configKey = :key")
    @Nullable ConfigEntity get(@NotNull String key);

    /**
     * The implementation writes with INSERT OR REPLACE, so inserting an existing key overwrites
     * its value.
     */
    @G_2(onConflict = 1)
    void insert(@NotNull ConfigEntity configEntity);
}
