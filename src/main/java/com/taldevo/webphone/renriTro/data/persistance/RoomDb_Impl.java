/*
 * Implements the Room database for a single share_item table at schema version 2. createOpenHelper
 * wires a delegate that creates, drops, validates and opens the schema and passes lifecycle events
 * on to registered callbacks. The invalidation tracker watches share_item. The DAO is created
 * lazily, once per database instance.
 */
package com.taldevo.webphone.renriTro.data.persistance;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taldevo.webphone.renriTro.data.persistance.dao.ShareItemDao;
import com.taldevo.webphone.renriTro.data.persistance.dao.ShareItemDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class RoomDb_Impl extends RoomDb {
  /**
   * Volatile so the double-checked lazy creation in shareItemDao publishes a fully built DAO to
   * other threads.
   */
  private volatile ShareItemDao shareItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version that Room compares with the stored database version to decide
    // whether migration is needed.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `share_item` (`id` INTEGER NOT NULL, `type` INTEGER, `source` INTEGER, `content` TEXT, `status` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `last_auto_retry` INTEGER NOT NULL, `last_manual_retry` INTEGER NOT NULL, `remote_pc_id` TEXT, `file_path` TEXT, PRIMARY KEY(`id`))");
        // The master table stores the identity hash that Room checks on open, and it must equal
        // the first hash passed to the open helper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a2f53b066d66532e6d82a39829f6d48')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Called for destructive migration: the table is dropped and every registered callback is
        // notified before the tables are recreated.
        db.execSQL("DROP TABLE IF EXISTS `share_item`");
        if (RoomDb_Impl.this.mCallbacks != null) {
          int _size = RoomDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (RoomDb_Impl.this.mCallbacks != null) {
          int _size = RoomDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomDb_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database reference and the invalidation tracker are set up before user callbacks
        // run, so callbacks that query or observe see a ready database.
        RoomDb_Impl.this.mDatabase = db;
        RoomDb_Impl.this.internalInitInvalidationTracker(db);
        if (RoomDb_Impl.this.mCallbacks != null) {
          int _size = RoomDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomDb_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migrations run, so they do not act on
        // tables that a migration changes.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected shape of share_item: 10 columns with name, type, not-null flag and
        // primary-key position. Only id has position 1, which makes it the sole primary key. The
        // expected table has no foreign keys and no indices.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columns = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        _columns.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columns.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columns.put("source", new androidx.room.util.TableInfo.Column("source", "INTEGER", false, 0, null, 1));
        _columns.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columns.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columns.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columns.put("last_auto_retry", new androidx.room.util.TableInfo.Column("last_auto_retry", "INTEGER", true, 0, null, 1));
        _columns.put("last_manual_retry", new androidx.room.util.TableInfo.Column("last_manual_retry", "INTEGER", true, 0, null, 1));
        _columns.put("remote_pc_id", new androidx.room.util.TableInfo.Column("remote_pc_id", "TEXT", false, 0, null, 1));
        _columns.put("file_path", new androidx.room.util.TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeys = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indices = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _info = new androidx.room.util.TableInfo("share_item", _columns, _foreignKeys, _indices);
        final androidx.room.util.TableInfo _existing = androidx.room.util.TableInfo.read(db, "share_item");
        // If the on-disk table differs in any column, key or index, validation fails, and the
        // message prints both the expected and the found layout to help diagnose it.
        if (! _info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "share_item(com.taldevo.webphone.renriTro.data.persistance.entities.ShareItemEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4a2f53b066d66532e6d82a39829f6d48", "b0b9d373567ce17e909c091434086865");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(openHelper)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The database has no full-text shadow tables and no views, so only share_item is tracked for
    // change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "share_item");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread because it does blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and the transaction is always ended in finally even if
      // the delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `share_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete, a full WAL checkpoint flushes the log into the main file. VACUUM then
      // reclaims space, but only outside any enclosing transaction, because SQLite cannot vacuum
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ShareItemDao shareItemDao() {
    // The fast path skips locking once the DAO exists. The second null check inside the lock stops
    // two threads from each creating a DAO.
    if (shareItemDao != null) {
      return shareItemDao;
    } else {
      synchronized(this) {
        if(shareItemDao == null) {
          shareItemDao = new ShareItemDaoImpl(this);
        }
        return shareItemDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the type converters it declares, so Room can check that they were supplied
    // when the database was built.
    _typeConvertersMap.put(ShareItemDao.class, ShareItemDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so version changes rely on other
    // migrations or on destructive fallback.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }
}
