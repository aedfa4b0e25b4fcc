/*
 * Adapts a media query source to the LocalStorageDao interface, turning its raw results into typed
 * lists and month-grouped sections. Most list methods fetch a page by offset and limit, then keep
 * only items of the expected media subclass and silently drop the rest. The count methods pass
 * straight through without that filtering. deleteEntry registers a change listener, recreates the
 * thumbnail executor and pushes photo ids to the thumbnail repository. clearAll refreshes the
 * watcher and shuts that repository down, so the two calls bracket the thumbnail repository's
 * working life.
 */
package com.taldevo.webphone.services

import layout.LayoutSectionData
import errors.StorageException
import app.media.AudioItem
import app.media.ImageItem
import app.media.MediaItem
import app.media.MediaType2
import app.media.PhotoItem
import app.media.TitledItem
import app.media.VideoItem
import app.thumbnail.ThumbnailRepository
import com.taldevo.common.services.storage.MediaQuery
import com.taldevo.common.services.storage.MediaStoreWatcher
import com.taldevo.common.services.storage.StorageObserverHandler

class MediaStorageMetaDataApi(
    private val storageInfoProvider: MediaQuery,
    private val storageObserver: MediaStoreWatcher,
    private val thumbnailRepository: ThumbnailRepository
) : LocalStorageDao {

    // Passes the ids of the listed photos to the thumbnail repository.
    private fun updateMediaIds() {
        try {
            // Calls listGroups with offset 0 and limit -1, so the ids come from the same PhotoItem
            // filtering as paged photo listings.
            val photoList = listGroups(0, -1)
            thumbnailRepository.setMediaIds(photoList.map { it.id })
        } catch (e: StorageException) {
            e.printStackTrace()
        }
    }

    override fun listEvents(type: Int, offset: Int, limit: Int): List<MediaItem> {
        val resultList = storageInfoProvider.getAlbumContent(type, offset, limit)
        val result = mutableListOf<MediaItem>()
        // Only photos and videos survive. For example, a page of [photo, audio, video] yields
        // [photo, video], so a result can be shorter than limit even when more items exist.
        for (item in resultList.toList()) {
            if (item is PhotoItem || item is VideoItem) {
                result.add(item)
            }
        }
        return result
    }

    override fun listByType(type: Int): List<LayoutSectionData> {
        val resultMap = storageInfoProvider.getAlbumContentByMonth(type)
        val result = mutableListOf<LayoutSectionData>()
        // Each map entry becomes one section, with the entry key as its label and its values
        // copied into a list, in the map's iteration order.
        for (entry in resultMap) {
            result.add(LayoutSectionData(entry.key, entry.value.toList()))
        }
        return result
    }

    override fun listByFilter(type: MediaType2): List<LayoutSectionData> {
        val resultList = storageInfoProvider.getDescriptorsByMonth(type)
        val result = mutableListOf<LayoutSectionData>()
        for (entry in resultList) {
            result.add(LayoutSectionData(entry.key, entry.value.toList()))
        }
        return result
    }

    override fun listPages(offset: Int, limit: Int): List<TitledItem> {
        val resultList = storageInfoProvider.getAlbums(offset, limit)
        val result = mutableListOf<TitledItem>()
        // Albums that are not TitledItem are dropped, as is done in the other typed list methods.
        for (item in resultList.toList()) {
            if (item is TitledItem) {
                result.add(item)
            }
        }
        return result
    }

    override fun listItems(offset: Int, limit: Int): List<ImageItem> {
        val resultList = storageInfoProvider.getDocuments(offset, limit)
        val result = mutableListOf<ImageItem>()
        for (item in resultList.toList()) {
            if (item is ImageItem) {
                result.add(item)
            }
        }
        return result
    }

    override fun clearAll() {
        // The watcher is refreshed before the thumbnail repository is shut down.
        storageObserver.refresh()
        thumbnailRepository.shutdown()
    }

    override fun listRange(offset: Int, limit: Int): List<VideoItem> {
        val resultList = storageInfoProvider.getVideos(offset, limit)
        val result = mutableListOf<VideoItem>()
        for (item in resultList.toList()) {
            if (item is VideoItem) {
                result.add(item)
            }
        }
        return result
    }

    override fun countAll(type: Int): Int {
        // The count comes straight from the query, so it is not reduced by the type filtering that
        // listEvents applies.
        return storageInfoProvider.getAlbumCount(type)
    }

    override fun listGroups(offset: Int, limit: Int): List<PhotoItem> {
        val resultList = storageInfoProvider.getPhotos(offset, limit)
        val result = mutableListOf<PhotoItem>()
        for (item in resultList.toList()) {
            if (item is PhotoItem) {
                result.add(item)
            }
        }
        return result
    }

    override fun listSummaries(offset: Int, limit: Int): List<AudioItem> {
        val resultList = storageInfoProvider.getAudio(offset, limit)
        val result = mutableListOf<AudioItem>()
        for (item in resultList.toList()) {
            if (item is AudioItem) {
                result.add(item)
            }
        }
        return result
    }

    override fun deleteEntry(observer: StorageObserverHandler.StorageMediaChangeListener) {
        // The listener is added first, then a new thumbnail executor is created before
        // updateMediaIds hands the repository the current photo ids.
        storageObserver.addListener(observer)
        thumbnailRepository.recreateExecutor()
        updateMediaIds()
    }

    override fun countByFilter(type: MediaType2): Int {
        // Returned unfiltered, so it need not equal the total size of the sections listByFilter
        // builds for the same type.
        return storageInfoProvider.getCount(type)
    }
}
