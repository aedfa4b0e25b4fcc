/*
 * Classifies files for sharing: getFileCategory turns a MIME type string into a ShareItem
 * category, and toMediaType and toPhotoType translate that category into the two media-type enums.
 * Both translators fold every category other than image, video and audio into a document value.
 * The class holds only constants and static methods.
 */
package com.taldevo.webphone.renriTro.utils;

import app.media.MediaType2;

import androidx.annotation.NonNull;

import com.taldevo.proto.rpc.services.media_type.MediaType;

import share.ShareItem;

public class FileTypeUtils {

    /**
     * These prefixes are compared with startsWith against the whole MIME string, so they carry no
     * slash; "image/png" matches the first.
     */
    public static final String IMAGE_MIME_PREFIX = "image";
    public static final String VIDEO_MIME_PREFIX = "video";
    public static final String AUDIO_MIME_PREFIX = "audio";

    public static final String PDF_MIME_TYPE = "application/pdf";
    public static final String DOCX_MIME_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml";

    public static final String DOC_MIME_TYPE = "application/msword";
    public static final String XLSX_MIME_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml";


    public static final String XLS_MIME_TYPE = "application/vnd.ms-excel";

    public static final String PPTX_MIME_TYPE = "application/vnd.openxmlformats-officedocument.presentationml";

    public static final String PPT_MIME_TYPE = "application/vnd.ms-powerpoint";
    public static final String ANY_MIME_TYPE = "*/*";

    public static final String TEXT_MIME_PREFIX = "text";

    public static final String IMAGE_ANY_MIME_TYPE = "image/*";

    /**
     * Returns the file category based on its MIME type.
     *
     * @param mimeType The MIME type of the file.
     * @return The file category as a ShareType.
     */
    public static ShareItem.ShareType getFileCategory(String mimeType) {
        // A missing MIME type is treated as a generic file rather than causing a failure.
        if (mimeType == null) {
            return ShareItem.ShareType.FILE_GENERIC;
        }

        // startsWith is case-sensitive, so "video/mp4" gives FILE_VIDEO, while "Video/mp4",
        // "text/plain" or "application/pdf" fall through to FILE_GENERIC.
        if (mimeType.startsWith(IMAGE_MIME_PREFIX)) {
            return ShareItem.ShareType.FILE_IMAGE;
        } else if (mimeType.startsWith(VIDEO_MIME_PREFIX)) {
            return ShareItem.ShareType.FILE_VIDEO;
        } else if (mimeType.startsWith(AUDIO_MIME_PREFIX)) {
            return ShareItem.ShareType.FILE_AUDIO;
        } else {
            return ShareItem.ShareType.FILE_GENERIC;
        }
    }

    public static MediaType toMediaType(@NonNull ShareItem.ShareType shareType) {
        // Switching on a null enum throws NullPointerException, hence the NonNull contract;
        // FILE_GENERIC and any other category reach the default.
        switch (shareType) {
            case FILE_IMAGE:
                return MediaType.Image;
            case FILE_VIDEO:
                return MediaType.Video;
            case FILE_AUDIO:
                return MediaType.Audio;
            default:
                return MediaType.Document;
        }
    }

    /**
     * Same mapping as toMediaType, except that images become PHOTO.
     */
    public static MediaType2 toPhotoType(@NonNull ShareItem.ShareType shareType) {
        switch (shareType) {
            case FILE_IMAGE:
                return MediaType2.PHOTO;
            case FILE_VIDEO:
                return MediaType2.VIDEO;
            case FILE_AUDIO:
                return MediaType2.AUDIO;
            default:
                return MediaType2.DOCUMENT;
        }
    }
}
