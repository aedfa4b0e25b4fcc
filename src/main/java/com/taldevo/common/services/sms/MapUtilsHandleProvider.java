/*
 * Implements MapHandleProvider by forwarding every call to the static MapHandleUtils methods.
 * Handles come from the Bluetooth reflection path or its mask fallbacks, and id handles take the
 * 17-character prefixed form.
 */
package com.taldevo.common.services.sms;

import android.content.Context;
import android.net.Uri;

/**
 * Provider of handles using the bluetooth map handles
 */
public class MapUtilsHandleProvider implements MapHandleProvider {

    @Override
    public String createHandle(Context context, long cpHandle, boolean isSms) {
        return MapHandleUtils.toMapHandle(context, cpHandle, isSms);
    }

    @Override
    public String createHandleFromUri(Context context, Uri contentUri) {
        return MapHandleUtils.uriToMapHandle(context, contentUri);
    }

    @Override
    public String createHandleForId(long cpId) {
        return MapHandleUtils.formatHandleForId(cpId);
    }

    @Override
    public String formatDate(long cpDate) {
        return MapHandleUtils.formatTimestamp(cpDate);
    }
}
