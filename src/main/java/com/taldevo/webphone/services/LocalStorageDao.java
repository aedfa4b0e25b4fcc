/*
 * Declares storage queries that return non-null lists of layout sections and media items by type,
 * filter or position range, along with matching counts, removal of a StorageMediaChangeListener
 * entry and a full clear.
 */
package com.taldevo.webphone.services;

import layout.LayoutSectionData;

import app.media.AudioItem;
import app.media.ImageItem;
import app.media.MediaItem;
import app.media.MediaType2;
import app.media.PhotoItem;
import app.media.TitledItem;
import app.media.VideoItem;

import com.taldevo.common.services.storage.StorageObserverHandler;

import java.util.List;

public interface LocalStorageDao {
    @org.jetbrains.annotations.NotNull
    List<LayoutSectionData> listByType(int type);

    @org.jetbrains.annotations.NotNull
    List<LayoutSectionData> listByFilter(@org.jetbrains.annotations.NotNull MediaType2 filter);

    @org.jetbrains.annotations.NotNull
    List<MediaItem> listEvents(int start, int count, int type);

    /**
     * Takes a start and a position rather than a start and a count.
     */
    @org.jetbrains.annotations.NotNull
    List<TitledItem> listPages(int start, int position);

    int countAll(int type);

    @org.jetbrains.annotations.NotNull
    List<PhotoItem> listGroups(int start, int count);

    @org.jetbrains.annotations.NotNull
    List<ImageItem> listItems(int position, int count);

    /**
     * Takes a start and end pair, where the other paged listings take a start and a count.
     */
    @org.jetbrains.annotations.NotNull
    List<VideoItem> listRange(int start, int end);

    @org.jetbrains.annotations.NotNull
    List<AudioItem> listSummaries(int start, int count);

    void deleteEntry(@org.jetbrains.annotations.NotNull StorageObserverHandler.StorageMediaChangeListener entry);

    int countByFilter(@org.jetbrains.annotations.NotNull MediaType2 filter);

    void clearAll();
}
