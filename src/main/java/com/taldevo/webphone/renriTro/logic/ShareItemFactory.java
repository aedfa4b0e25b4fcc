/*
 * Declares how a ShareItem is created from a content URI, with or without a known MIME type.
 */
package com.taldevo.webphone.renriTro.logic;

import android.content.Context;
import android.net.Uri;

import share.ShareItem;

public interface ShareItemFactory {
    ShareItem createShareItem(Context context, Uri contentUri, String mimeType);

    ShareItem createShareItemFromUri(Context context, Uri contentUri);
}
