package com.taldevo.webphone.config;

import androidx.room.G_2;
import androidx.room.V_2;
import androidx.room.j_2;

import app.annotations.l_2;
import app.annotations.m_2;

@j_2
public interface ConfigDao {

    /**
     * Returns null when no row has the key.
     */
    @V_2("SELECT * FROM config WHERE configKey = :key")
    @m_2 ConfigEntity get(@l_2 String key);

    /**
     * The implementation writes with INSERT OR REPLACE, so inserting an existing key overwrites
     * its value.
     */
    @G_2(onConflict = 1)
    void insert(@l_2 ConfigEntity configEntity);
}
