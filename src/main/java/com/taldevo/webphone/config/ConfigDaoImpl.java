package com.taldevo.webphone.config;

import T0.i_2;

import android.database.Cursor;

import androidx.room.C0_2;
import androidx.room.u_2;
import androidx.room.z0_2;

import java.util.Collections;
import java.util.List;

public final class ConfigDaoImpl implements ConfigDao {

    private final z0_2 database;

    private final u_2<ConfigEntity> insertionAdapter;

    public ConfigDaoImpl(final z0_2 database) {
        this.database = database;
        insertionAdapter = new u_2<ConfigEntity>(database) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `config` (`configKey`,`value`) VALUES (?,?)";
            }

            @Override
            public void i(i_2 statement, ConfigEntity configEntity) {
                // A null key binds NULL, which the NOT NULL configKey column rejects.
                if (configEntity.getKey() == null) {
                    statement.I2(1);
                } else {
                    statement.C1(1, configEntity.getKey());
                }
                if (configEntity.getValueString() == null) {
                    statement.I2(2);
                } else {
                    statement.C1(2, configEntity.getValueString());
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final ConfigEntity configEntity) {
        // The write runs in a transaction; Q must come before k, or the insert is not kept.
        database.d();
        database.e();
        try {
            insertionAdapter.k(configEntity);
            database.Q();
        } finally {
            database.k();
        }
    }

    @Override
    public ConfigEntity get(final String key) {
        C0_2 acquire = C0_2.e("SELECT * FROM config WHERE configKey = ?", 1);
        // A null key binds NULL, and configKey = NULL matches no row, so get then returns null.
        if (key == null) {
            acquire.I2(1);
        } else {
            acquire.C1(1, key);
        }
        database.d();
        ConfigEntity configEntity = null;
        z0_2 db = database;
        Cursor query = androidx.room.util.b_2.f(db, acquire, false, null);
        try {
            int keyColumn = androidx.room.util.a_2.e(query, "configKey");
            int valueColumn = androidx.room.util.a_2.e(query, "value");
            // Only the first row is read; the primary key allows at most one.
            if (query.moveToFirst()) {
                configEntity = new ConfigEntity(query.isNull(keyColumn) ? null : query.getString(keyColumn), query.isNull(valueColumn) ? null : query.getString(valueColumn));
            }
            return configEntity;
        } finally {
            // The cursor is closed and the statement released even if reading throws.
            query.close();
            acquire.release();
        }
    }
}
