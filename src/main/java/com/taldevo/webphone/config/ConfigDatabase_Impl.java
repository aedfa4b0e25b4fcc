/*
 * Room-generated database holding a single config table at schema version 1. The DAO is made
 * lazily, once per database, with double-checked locking on a volatile field. Opening goes through
 * a RoomOpenHelper whose delegate creates the table, records the schema hash in room_master_table
 * and checks the live table against the expected one. The same delegate relays create, open and
 * destructive-migration events to the registered callbacks. clearAllTables empties the table in a
 * transaction, then checkpoints the write-ahead log and compacts the file.
 */
package com.taldevo.webphone.config;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConfigDatabase_Impl extends ConfigDatabase {

    /**
     * Volatile, so a thread reading the field outside the lock sees a fully built DAO.
     */
    private volatile ConfigDao configDao;

    @Override
    public ConfigDao configDao() {
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two racing threads from each building an instance.
        if (this.configDao != null) {
            return this.configDao;
        }
        synchronized (this) {
            if (this.configDao == null) {
                this.configDao = new ConfigDaoImpl(this);
            }
            return this.configDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed, since
        // the delete and VACUUM block.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            writableDatabase.execSQL("DELETE FROM `config`");
            // setTransactionSuccessful marks success; without it the endTransaction in finally ends the transaction without keeping
            // the delete.
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // A full checkpoint writes the write-ahead log back into the main file; the cursor is
            // closed at once because only the side effect is wanted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is issued only outside a transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no shadow tables and no views, so only config is tracked
        // for changes.
        HashMap map = new HashMap(0);
        HashMap hashMap = new HashMap(0);
        return new InvalidationTracker(this, map, hashMap, "config");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash is the one written to room_master_table when the tables are created; Room
        // checks the stored hash against these when it opens the database.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(1), "374cf0e9992fa8b1f2dc3fb187d65302", "e6b03b53c58170a3471d84d5d3542a8b");

        SupportSQLiteOpenHelper.Configuration builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
		.name(configuration.name)
		.callback(openHelperCallback)
		.build();
        // The configured factory builds the real open helper for the named database file, with
        // Room's helper as its callback.
        return configuration.sqliteOpenHelperFactory.create(builder);
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so this list and the set of required specs are both
        // empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO to its converter list, which is empty.
        hashMap.put(ConfigDao.class, ConfigDaoImpl.getRequiredConverters());

        return hashMap;
    }

    /**
     * Creates, opens and validates the `config` table schema (version 1).
     */
    class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase supportDatabase) {
            // configKey is the primary key and cannot be NULL, so each key has at most one row;
            // value may be NULL.
            supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `config` (`configKey` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`configKey`))");
            supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The single row stores the schema identity hash that later opens read back and
            // compare.
            supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '374cf0e9992fa8b1f2dc3fb187d65302')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase supportDatabase) {
            // Runs when Room drops the schema for a destructive migration; each callback is told
            // after the table is gone.
            supportDatabase.execSQL("DROP TABLE IF EXISTS `config`");
            if (ConfigDatabase_Impl.this.mCallbacks != null) {
                int size = ConfigDatabase_Impl.this.mCallbacks.size();
                int i = 0;
                while (i < size) {
                    ((RoomDatabase.Callback) ConfigDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportDatabase);
                    i++;
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase supportDatabase) {
            if (ConfigDatabase_Impl.this.mCallbacks != null) {
                int size = ConfigDatabase_Impl.this.mCallbacks.size();
                int i = 0;
                while (i < size) {
                    ((RoomDatabase.Callback) ConfigDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportDatabase);
                    i++;
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase supportDatabase) {
            // The opened database is stored before the invalidation tracker starts and the callbacks fire.
            ConfigDatabase_Impl.this.mDatabase = supportDatabase;
            ConfigDatabase_Impl.this.internalInitInvalidationTracker(supportDatabase);
            if (ConfigDatabase_Impl.this.mCallbacks != null) {
                int size = ConfigDatabase_Impl.this.mCallbacks.size();
                int i = 0;
                while (i < size) {
                    ((RoomDatabase.Callback) ConfigDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportDatabase);
                    i++;
                }
            }
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase supportDatabase) {
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase supportDatabase) {
            // Removes Room's full-text-search sync triggers before any migration runs.
            DBUtil.dropFtsSyncTriggers(supportDatabase);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDatabase) {
            HashMap hashMap = new HashMap(2);
            // The arguments are name, type, not-null and primary-key position, which is 1 for
            // configKey and 0 for value, followed by no default value.
            hashMap.put("configKey", new TableInfo.Column("configKey", "TEXT", true, 1, null, 1));
            hashMap.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
            // The two empty sets mean the table has no foreign keys and no indices.
            TableInfo expected = new TableInfo("config", hashMap, new HashSet(0), new HashSet(0));
            TableInfo existing = TableInfo.read(supportDatabase, "config");
            // Any difference, such as a missing column or a changed type, fails validation with a
            // message showing the expected and the found table.
            if (expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "config(com.taldevo.webphone.config.ConfigEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
    }
}
