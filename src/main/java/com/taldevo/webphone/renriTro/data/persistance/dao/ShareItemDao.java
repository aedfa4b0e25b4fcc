/*
 * Extends the base DAO with share_item queries for reading the newest rows, bulk deletion,
 * trimming the table to a size cap, and setting either retry timestamp of one row by id.
 */
package com.taldevo.webphone.renriTro.data.persistance.dao;

import androidx.room.Dao;
import androidx.room.Query;

import entity.ShareItemEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@Dao
public interface ShareItemDao extends BaseDao<ShareItemEntity> {
    @NotNull
    @Query("select * from share_item order by timestamp desc limit :limit")
    List<ShareItemEntity> getRecent(int limit);

    @Query("DELETE FROM share_item")
    void deleteAll();

    @Query("DELETE FROM share_item WHERE id IN (:ids)")
    void deleteByIds(@NotNull List<Integer> ids);

    /**
     * Keeps only the limit newest rows by timestamp; for example, with 5 rows and limit 3, the 2
     * oldest are deleted.
     */
    @Query("DELETE FROM share_item where id NOT IN (SELECT id from share_item ORDER BY timeStamp DESC LIMIT :limit)")
    void deleteOldest(int limit);

    @Query("UPDATE share_item SET last_auto_retry=:lastAutoRetry WHERE id = :itemId")
    void updateLastAutoRetry(int itemId, long lastAutoRetry);

    @Query("UPDATE share_item SET last_manual_retry=:lastManualRetry WHERE id = :itemId")
    void updateLastManualRetry(int itemId, long lastManualRetry);
}
