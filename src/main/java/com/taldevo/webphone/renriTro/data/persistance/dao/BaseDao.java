/*
 * Declares the delete, update and insert-or-replace operations that entity DAOs inherit; the
 * insert overwrites any row whose primary key already exists.
 */
package com.taldevo.webphone.renriTro.data.persistance.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

@Dao
public interface BaseDao<T> {

    @Delete
    void delete(T entity);

    @Update
    void update(T entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(T entity);
}
