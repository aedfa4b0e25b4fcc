/*
 * Implements the share-item DAO directly on a RoomDatabase, turning each call into SQL over the
 * share_item table. Reusable write statements are prepared once in the constructor, as entity
 * adapters or shared statements. Each call acquires a statement, binds its parameters, runs it
 * inside its own transaction and releases it in a finally block. The type, source and status
 * columns are stored as integers through EnumConverters on write and mapped back to enums on read
 * in getRecent. deleteByIds builds its SQL on every call, because the number of placeholders
 * depends on the list size.
 */
package com.taldevo.webphone.renriTro.data.persistance.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taldevo.webphone.renriTro.data.persistance.EnumConverters;

import entity.ShareItemEntity;
import share.ShareItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShareItemDaoImpl implements ShareItemDao {
  private final RoomDatabase __db;

  // Binds all ten columns of an entity for INSERT OR REPLACE, so a row with an existing id is
  // overwritten rather than rejected.
  private final EntityInsertionAdapter<ShareItemEntity> __insertionAdapterOfShareItemEntity;

  // Every bind and getRecent use this one instance, so the integer codes written for type, source
  // and status are the ones read back.
  private final EnumConverters converters = new EnumConverters();

  // Deletes by primary key only; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<ShareItemEntity> __deletionAdapterOfShareItemEntity;

  // UPDATE OR ABORT: a constraint conflict aborts the statement instead of replacing rows, and an
  // id that is not stored changes nothing.
  private final EntityDeletionOrUpdateAdapter<ShareItemEntity> __updateAdapterOfShareItemEntity;

  // Shared statements are compiled on first use and reused; each acquire must be paired with a
  // release so one statement is not handed to two callers at once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAutoRetry;

  private final SharedSQLiteStatement __preparedStmtOfUpdateManualRetry;

  public ShareItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShareItemEntity = new EntityInsertionAdapter<ShareItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indexes 1 to 10 that bind fills below.
        return "INSERT OR REPLACE INTO `share_item` (`id`,`type`,`source`,`content`,`status`,`timestamp`,`last_auto_retry`,`last_manual_retry`,`remote_pc_id`,`file_path`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShareItemEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, converters.typeToInt(entity.getType()));
        statement.bindLong(3, converters.sourceToInt(entity.getSource()));
        // content, remote_pc_id and file_path are nullable, so a null value is bound as SQL NULL
        // instead of a string.
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        // Status is stored as the integer code from EnumConverters, not as the enum name.
        statement.bindLong(5, converters.statusToInt(entity.getStatus()));
        statement.bindLong(6, entity.getTimestamp());
        statement.bindLong(7, entity.getLastAutoRetry());
        statement.bindLong(8, entity.getLastManualRetry());
        if (entity.getRemotePcId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRemotePcId());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFilePath());
        }
      }
    };
    this.__deletionAdapterOfShareItemEntity = new EntityDeletionOrUpdateAdapter<ShareItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `share_item` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShareItemEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfShareItemEntity = new EntityDeletionOrUpdateAdapter<ShareItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: index 1 rewrites the id column and index 11 selects the row in
        // WHERE. Both come from the same entity, so the stored id stays the same.
        return "UPDATE OR ABORT `share_item` SET `id` = ?,`type` = ?,`source` = ?,`content` = ?,`status` = ?,`timestamp` = ?,`last_auto_retry` = ?,`last_manual_retry` = ?,`remote_pc_id` = ?,`file_path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShareItemEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, converters.typeToInt(entity.getType()));
        statement.bindLong(3, converters.sourceToInt(entity.getSource()));
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        statement.bindLong(5, converters.statusToInt(entity.getStatus()));
        statement.bindLong(6, entity.getTimestamp());
        statement.bindLong(7, entity.getLastAutoRetry());
        statement.bindLong(8, entity.getLastManualRetry());
        if (entity.getRemotePcId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRemotePcId());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFilePath());
        }
        // Index 11 feeds the WHERE clause and must equal the id bound at index 1.
        statement.bindLong(11, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM share_item";
      }
    };
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is the number of rows to keep. With LIMIT 0 the subquery is empty,
        // so NOT IN holds for every row and all rows are deleted.
        return "DELETE FROM share_item where id NOT IN (SELECT id from share_item ORDER BY timeStamp DESC LIMIT ?)";
      }
    };
    this.__preparedStmtOfUpdateAutoRetry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the timestamp and parameter 2 the id, matching the bind order in
        // updateLastAutoRetry.
        return "UPDATE share_item SET last_auto_retry=? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateManualRetry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE share_item SET last_manual_retry=? WHERE id = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Sets last_auto_retry for one row; an unknown id updates nothing and raises no error.
  @Override
  public void updateLastAutoRetry(final int itemId, final long lastAutoRetry) {
    // Fails fast when a suspending transaction is active, since this blocking write is not meant
    // to run inside one.
    __db.assertNotSuspendingTransaction();
    // The acquired statement is released in the finally block, after endTransaction, even if the
    // update throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAutoRetry.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastAutoRetry);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    // setTransactionSuccessful must run before endTransaction for the write to commit; if
    // executeUpdateDelete throws, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAutoRetry.release(_stmt);
    }
  }

  // Follows the same acquire, bind, transaction and release sequence as updateLastAutoRetry, but
  // for last_manual_retry.
  @Override
  public void updateLastManualRetry(final int itemId, final long lastManualRetry) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateManualRetry.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastManualRetry);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateManualRetry.release(_stmt);
    }
  }

  // Empties share_item in one transaction, so a failure leaves the table unchanged.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns at most limit rows, newest timestamp first; an empty table gives an empty list, not
  // null.
  @Override
  public List<ShareItemEntity> getRecent(final int limit) {
    final String _sql = "select * from share_item order by timestamp desc limit ?";
    // RoomSQLiteQuery objects are pooled: this one has one argument slot and goes back to the pool
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Runs without a cancellation signal; false asks that the cursor not be copied into memory
    // first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and throw if a column is
      // missing, so a schema mismatch surfaces here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLastAutoRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "last_auto_retry");
      final int _cursorIndexOfLastManualRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "last_manual_retry");
      final int _cursorIndexOfRemotePcId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_pc_id");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      // The list is presized to the cursor's row count.
      final List<ShareItemEntity> _result = new ArrayList<ShareItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShareItemEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final ShareItem.ShareType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        // Integer codes are turned back into enums by the same converters that were used when
        // binding.
        _tmpType = converters.intToType(_tmp);
        final ShareItem.Source _tmpSource;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSource);
        _tmpSource = converters.intToSource(_tmp_1);
        final String _tmpContent;
        // A NULL column stays null in the entity instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final ShareItem.ShareStatus.State _tmpStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = converters.intToStatus(_tmp_2);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpLastAutoRetry;
        _tmpLastAutoRetry = _cursor.getLong(_cursorIndexOfLastAutoRetry);
        final long _tmpLastManualRetry;
        _tmpLastManualRetry = _cursor.getLong(_cursorIndexOfLastManualRetry);
        final String _tmpRemotePcId;
        if (_cursor.isNull(_cursorIndexOfRemotePcId)) {
          _tmpRemotePcId = null;
        } else {
          _tmpRemotePcId = _cursor.getString(_cursorIndexOfRemotePcId);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        // One entity is built per row in cursor order, so the list keeps the query's newest-first
        // order.
        _item = new ShareItemEntity(_tmpId,_tmpType,_tmpSource,_tmpContent,_tmpStatus,_tmpTimestamp,_tmpLastAutoRetry,_tmpLastManualRetry,_tmpRemotePcId,_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Expands the IN list to one placeholder per id. For example, ids [4, 9, 12] give "DELETE FROM
  // share_item WHERE id IN (?,?,?)" with 4, 9 and 12 bound at indexes 1 to 3.
  @Override
  public void deleteByIds(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM share_item WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call because the SQL text varies with the list size; it is not
    // pooled or released like the shared statements.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as SQL NULL, which equals no id, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Trims the table to the limit newest rows inside one transaction.
  @Override
  public void deleteOldest(final int limit) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, limit);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOld.release(_stmt);
    }
  }

  // Removes the row with the entity's id; handle runs the delete adapter inside the transaction
  // opened here.
  @Override
  public void delete(final ShareItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfShareItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes all columns; if the id already exists, the old row is replaced.
  @Override
  public void insertOrReplace(final ShareItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShareItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with the entity's id; nothing changes if that id is not
  // stored.
  @Override
  public void update(final ShareItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfShareItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
