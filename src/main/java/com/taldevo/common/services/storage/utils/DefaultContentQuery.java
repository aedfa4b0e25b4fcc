package com.taldevo.common.services.storage.utils;

import android.webkit.MimeTypeMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The document types the PC is shown: PDF, text, Word, Excel and PowerPoint files (MIME types),
 * with their file extensions.
 */
public class DefaultContentQuery implements PathStore {
    private static final List<String> DOCUMENT_TYPES = Collections.unmodifiableList(Arrays.asList(
            "application/pdf",
            "text/plain",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"));

    @Override
    public List<String> getPaths() {
        return DOCUMENT_TYPES;
    }

    @Override
    public boolean exists(String path) {
        return DOCUMENT_TYPES.contains(path);
    }

    /** The document MIME type of a file name or extension, or null when it is no document. */
    @Override
    public String resolve(String path) {
        int dot = path.lastIndexOf('.');
        String extension = (dot >= 0 ? path.substring(dot + 1) : path).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return exists(mimeType) ? mimeType : null;
    }
}
