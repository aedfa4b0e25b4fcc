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
    @q6.l_2
    List<LayoutSectionData> listByType(int type);

    @q6.l_2
    List<LayoutSectionData> listByFilter(@q6.l_2 MediaType2 filter);

    @q6.l_2
    List<MediaItem> listEvents(int start, int count, int type);

    @q6.l_2
    List<TitledItem> listPages(int start, int position);

    int countAll(int type);

    @q6.l_2
    List<PhotoItem> listGroups(int start, int count);

    @q6.l_2
    List<ImageItem> listItems(int position, int count);

    @q6.l_2
    List<VideoItem> listRange(int start, int end);

    @q6.l_2
    List<AudioItem> listSummaries(int start, int count);

    void deleteEntry(@q6.l_2 StorageObserverHandler.StorageMediaChangeListener entry);

    int countByFilter(@q6.l_2 MediaType2 filter);

    void clearAll();
}
