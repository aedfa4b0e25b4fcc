package com.taldevo.common.services.appfilter;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Room implementation of AppFilterDao over the `app_filter` table. */
public final class AppFilterDao_Impl implements AppFilterDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<AppFilterEntity> insertion;
    private final EntityDeletionOrUpdateAdapter<AppFilterEntity> deletion;

    public AppFilterDao_Impl(RoomDatabase database) {
        this.database = database;
        insertion = new EntityInsertionAdapter<AppFilterEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `app_filter` (`package_name`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AppFilterEntity entity) {
                statement.bindString(1, entity.getPackageName());
            }
        };
        deletion = new EntityDeletionOrUpdateAdapter<AppFilterEntity>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `app_filter` WHERE `package_name` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AppFilterEntity entity) {
                statement.bindString(1, entity.getPackageName());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<AppFilterEntity> getAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM app_filter", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            List<AppFilterEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new AppFilterEntity(cursor.getString(column)));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public AppFilterEntity findByPackageName(String packageName) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM app_filter WHERE package_name = ?", 1);
        statement.bindString(1, packageName);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int column = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            return cursor.moveToFirst() ? new AppFilterEntity(cursor.getString(column)) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insert(AppFilterEntity... entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertion.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(AppFilterEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletion.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
