package com.taldevo.common.services.sms;

import android.content.Context;
import android.net.Uri;

/**
 * Creates MAP handles and MAP timestamps for SMS/MMS messages
 */
public interface MapHandleProvider {
    String createHandle(Context context, long cpHandle, boolean isSms);
    /**
     * Both implementations return an empty string when the URI yields no id.
     */
    String createHandleFromUri(Context context, Uri contentUri);

    // Converts the specified cpId into a handle.
    String createHandleForId(long cpId);

    // Formats a date according to MAP requirements
    String formatDate(long cpDate);
}
