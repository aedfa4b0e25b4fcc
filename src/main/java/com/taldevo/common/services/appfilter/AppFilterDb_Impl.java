package com.taldevo.common.services.appfilter;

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

/**
 * The Room implementation of AppFilterDb (the build runs no Room annotation processor): one table
 * `app_filter` with the package name as its key, schema version 1.
 */
public final class AppFilterDb_Impl extends AppFilterDb {
    private static final String IDENTITY_HASH = "7d1f4c3b2a6e5f9081726354a9b8c7d6";

    private volatile AppFilterDao appFilterDao;

    @Override
    public AppFilterDao appFilterDao() {
        if (appFilterDao != null) {
            return appFilterDao;
        }
        synchronized (this) {
            if (appFilterDao == null) {
                appFilterDao = new AppFilterDao_Impl(this);
            }
            return appFilterDao;
        }
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `app_filter`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "app_filter");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new Delegate(1), IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(AppFilterDao.class, AppFilterDao_Impl.getRequiredConverters());
        return map;
    }

    private class Delegate extends RoomOpenHelper.Delegate {
        Delegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `app_filter` (`package_name` TEXT NOT NULL, PRIMARY KEY(`package_name`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `app_filter`");
            if (mCallbacks != null) {
                for (RoomDatabase.Callback callback : mCallbacks) {
                    callback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            if (mCallbacks != null) {
                for (RoomDatabase.Callback callback : mCallbacks) {
                    callback.onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            mDatabase = db;
            internalInitInvalidationTracker(db);
            if (mCallbacks != null) {
                for (RoomDatabase.Callback callback : mCallbacks) {
                    callback.onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>(1);
            columns.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo expected = new TableInfo("app_filter", columns, new HashSet<>(0), new HashSet<>(0));
            TableInfo existing = TableInfo.read(db, "app_filter");
            if (expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false,
                    "app_filter(AppFilterEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
    }
}
