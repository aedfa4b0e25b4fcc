/*
 * Implements the config-table DAO over a RoomDatabase with hand-bound SQLite statements. Inserts
 * go through an insertion adapter built once in the constructor; its INSERT OR REPLACE overwrites
 * any row with the same key. Reads acquire a pooled query, bind the key and map at most the first
 * row into a ConfigEntity. Both paths assert that they are not inside a suspending transaction
 * before touching the database.
 */
package com.taldevo.webphone.config;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class ConfigDaoImpl implements ConfigDao {

    private final RoomDatabase database;

    private final EntityInsertionAdapter<ConfigEntity> insertionAdapter;

    public ConfigDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<ConfigEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `config` (`configKey`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ConfigEntity configEntity) {
                // Bind index 1 is the key and 2 is the value; a null field is bound as SQL NULL.
                if (configEntity.getConfigKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, configEntity.getConfigKey());
                }
                if (configEntity.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, configEntity.getValue());
                }
            }
        };
    }

    /**
     * Both columns are plain strings, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final ConfigEntity configEntity) {
        // The write runs in a transaction; it is marked successful before it ends, or the insert is not kept.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(configEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ConfigEntity get(final String key) {
        // The second argument is the number of bind arguments: one, for the key.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM config WHERE configKey = ?", 1);
        if (key == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, key);
        }
        database.assertNotSuspendingTransaction();
        ConfigEntity configEntity = null;
        RoomDatabase db = database;
        // The false argument skips copying the cursor, and null passes no cancellation signal.
        Cursor query = DBUtil.query(db, acquire, false, null);
        try {
            // Indexes are looked up by name, so a missing column throws instead of reading the
            // wrong one.
            int keyColumn = CursorUtil.getColumnIndexOrThrow(query, "configKey");
            int valueColumn = CursorUtil.getColumnIndexOrThrow(query, "value");
            // configKey is the primary key, so at most one row matches; with none, null is
            // returned.
            if (query.moveToFirst()) {
                configEntity = new ConfigEntity(query.isNull(keyColumn) ? null : query.getString(keyColumn), query.isNull(valueColumn) ? null : query.getString(valueColumn));
            }
            return configEntity;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when mapping throws.
            query.close();
            acquire.release();
        }
    }
}
