/*
 * Declares the storage operations for share items. They cover bulk and single inserts, whole-item
 * updates and replacement by id, and targeted updates of status, retry time, timestamp or source
 * state.
 */
package com.taldevo.webphone.renriTro.data;

import java.util.List;
import share.ShareItem;
import app.transfer.metrics.TransferSpeedTracker;

public interface ShareItemStore {

    void insert(ShareItem item);

    void update(ShareItem item);

    void clear();

    void delete(int id);

    List<ShareItem> getItems();

    void insertAll(List<ShareItem> items);

    void replace(int itemId, ShareItem shareItem);

    void updateStatus(int itemId, ShareItem.ShareStatus shareStatus);

    void updateRetryTime(int itemId, long timestamp);

    void updateTimestamp(int itemId, long timestamp);

    void updateSource(int itemId, TransferSpeedTracker.State sourceState);
}
