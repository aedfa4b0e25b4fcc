/*
 * Converts local media items into storage protobuf messages. Each file converter first builds the
 * shared FileInfo through toFileInfo, nests it in its type-specific message, and then adds that
 * type's own fields. toHybridFileInfo picks the video or photo converter by the item's runtime
 * type. String fields are set only when non-null and non-empty, so absent values keep the protobuf
 * default.
 */
package com.taldevo.webphone.services.storage;

import app.media.AudioItem;
import app.media.ImageItem;
import app.media.MediaItem;
import app.media.Orientation2;
import app.media.PhotoItem;
import app.media.TitledItem;
import app.media.VideoItem;

import com.taldevo.proto.rpc.services.storage.Album;
import com.taldevo.proto.rpc.services.storage.AudioFileInfo;
import com.taldevo.proto.rpc.services.storage.DocumentFileInfo;
import com.taldevo.proto.rpc.services.storage.FileInfo;
import com.taldevo.proto.rpc.services.storage.HybridFileInfo;
import com.taldevo.proto.rpc.services.storage.LayoutOrientation;
import com.taldevo.proto.rpc.services.storage.Orientation;
import com.taldevo.proto.rpc.services.storage.PhotoFileInfo;
import com.taldevo.proto.rpc.services.storage.VideoFileInfo;
import com.taldevo.utils.StringUtils;

public class StorageProtoConverter {
    /**
     * The album's item count is taken from the item's position value, and its numeric id is sent
     * as text.
     */
    public static Album toAlbum(TitledItem source) {
        return Album.newBuilder()
                .setId(String.valueOf(source.getId()))
                .setTitle(source.getTitle())
                .setItemCount(source.getPosition())
                .build();
    }

    /**
     * Duration, track and year are always copied, while artist, album and title are set only when
     * present.
     */
    public static AudioFileInfo toAudioFileInfo(AudioItem source) {
        FileInfo fileInfo = toFileInfo(source);
        AudioFileInfo.Builder audioFileInfoBuilder = AudioFileInfo.newBuilder();
        audioFileInfoBuilder.setFileInfo(fileInfo);
        audioFileInfoBuilder.setDurationMs(source.getDurationMs());
        audioFileInfoBuilder.setTrack(source.getTrack());
        audioFileInfoBuilder.setYear(source.getYear());
        if (!StringUtils.isNullOrEmpty(source.getArtist())) {
            audioFileInfoBuilder.setArtist(source.getArtist());
        }
        if (!StringUtils.isNullOrEmpty(source.getAlbum())) {
            audioFileInfoBuilder.setAlbum(source.getAlbum());
        }
        if (!StringUtils.isNullOrEmpty(source.getTitle())) {
            audioFileInfoBuilder.setTitle(source.getTitle());
        }
        return audioFileInfoBuilder.build();
    }

    /**
     * Builds document info from an ImageItem and adds the MIME type only when it is non-empty.
     */
    public static DocumentFileInfo toDocumentFileInfo(ImageItem source) {
        FileInfo fileInfo = toFileInfo(source);
        DocumentFileInfo.Builder documentFileInfoBuilder = DocumentFileInfo.newBuilder();
        documentFileInfoBuilder.setFileInfo(fileInfo);
        if (!StringUtils.isNullOrEmpty(source.getMimeType())) {
            documentFileInfoBuilder.setMimeType(source.getMimeType());
        }
        return documentFileInfoBuilder.build();
    }

    public static PhotoFileInfo toPhotoFileInfo(PhotoItem source) {
        FileInfo fileInfo = toFileInfo(source);
        PhotoFileInfo.Builder photoFileInfoBuilder = PhotoFileInfo.newBuilder();
        photoFileInfoBuilder.setFileInfo(fileInfo);
        // The photo's rotation in degrees is converted to the protobuf orientation enum by
        // toOrientation.
        photoFileInfoBuilder.setOrientation(toOrientation(source.getOrientation()));
        return photoFileInfoBuilder.build();
    }

    public static VideoFileInfo toVideoFileInfo(VideoItem source) {
        FileInfo fileInfo = toFileInfo(source);
        VideoFileInfo.Builder videoFileInfoBuilder = VideoFileInfo.newBuilder();
        videoFileInfoBuilder.setFileInfo(fileInfo);
        videoFileInfoBuilder.setHeight(source.getHeight());
        videoFileInfoBuilder.setWidth(source.getWidth());
        videoFileInfoBuilder.setDurationMs(source.getDurationMs());
        return videoFileInfoBuilder.build();
    }

    /**
     * The numeric id becomes a string. Name, path and bucket name are skipped when null or empty,
     * and size and both dates are copied as given.
     */
    private static FileInfo toFileInfo(MediaItem source) {
        FileInfo.Builder fileInfoBuilder = FileInfo.newBuilder();
        fileInfoBuilder.setItemId(String.valueOf(source.getId()));
        if (!StringUtils.isNullOrEmpty(source.getName())) {
            fileInfoBuilder.setName(source.getName());
        }
        if (!StringUtils.isNullOrEmpty(source.getPath())) {
            fileInfoBuilder.setPath(source.getPath());
        }
        if (!StringUtils.isNullOrEmpty(source.getBucketName())) {
            fileInfoBuilder.setBucketName(source.getBucketName());
        }
        fileInfoBuilder.setSize(source.getSize());
        fileInfoBuilder.setCreateDate(source.getCreateDate());
        fileInfoBuilder.setModifiedDate(source.getModifiedDate());
        return fileInfoBuilder.build();
    }

    /**
     * Any value other than LANDSCAPE yields PORTRAIT, and a null argument throws
     * NullPointerException from the switch.
     */
    public static LayoutOrientation toLayoutOrientation(Orientation2 contentOrientation) {
        switch (contentOrientation) {
            case LANDSCAPE:
                return LayoutOrientation.LANDSCAPE;
            case PORTRAIT:
                return LayoutOrientation.PORTRAIT;
            default:
                return LayoutOrientation.PORTRAIT;
        }
    }

    /**
     * Only the exact values 0, 90, 180 and 270 map to their own constants. Any other value, such
     * as 45 or -90, falls back to ORIENTATION_0.
     */
    private static Orientation toOrientation(int rotation) {
        switch (rotation) {
            case 0:
                return Orientation.ORIENTATION_0;
            case 90:
                return Orientation.ORIENTATION_90;
            case 180:
                return Orientation.ORIENTATION_180;
            case 270:
                return Orientation.ORIENTATION_270;
            default:
                return Orientation.ORIENTATION_0;
        }
    }

    /**
     * VideoItem is tested first, so an item of both types is sent as video. An item of neither
     * type yields a HybridFileInfo with neither field set.
     */
    public static HybridFileInfo toHybridFileInfo(MediaItem source) {
        HybridFileInfo.Builder hybridFileInfoBuilder = HybridFileInfo.newBuilder();
        if (source instanceof VideoItem) {
            hybridFileInfoBuilder.setVideo(toVideoFileInfo((VideoItem) source));
        } else if (source instanceof PhotoItem) {
            hybridFileInfoBuilder.setPhoto(toPhotoFileInfo((PhotoItem) source));
        }
        return hybridFileInfoBuilder.build();
    }
}
