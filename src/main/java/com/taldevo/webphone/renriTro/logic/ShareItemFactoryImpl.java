/*
 * Builds phone-sourced ShareItems from content URIs. It first grants the app read access to the
 * URI, then picks the item type from the given or resolved MIME type and stores the URI string as
 * the content.
 */
package com.taldevo.webphone.renriTro.logic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taldevo.utils.FileUtils;
import com.taldevo.webphone.renriTro.utils.FileTypeUtils;

import app.log.Logger2;
import share.ShareItem;

public class ShareItemFactoryImpl implements ShareItemFactory {
    private static final String TAG = "e";

    @Override
    public ShareItem createShareItem(Context context, Uri contentUri, String mimeType) {
        // A failure to grant permission is logged and ignored, so an item is still created.
        try {
            //create permission for renriTro
            context.grantUriPermission(context.getPackageName(), contentUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // For document URIs the read grant is also made persistable, so access is kept across
            // restarts.
            if (FileUtils.isDocumentUri(context, contentUri)) {
                context.getContentResolver().takePersistableUriPermission(
                        contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } catch (Exception e) {
            Logger2.logErrorWithException(
                    TAG,
                    "grantUriPermission fail",
                    e);
        }
        // An empty or null MIME type is looked up through the content resolver; if that also
        // returns null, the item becomes FILE_GENERIC.
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = context.getContentResolver().getType(contentUri);
        }
        ShareItem.ShareType type = (mimeType != null)
                ? FileTypeUtils.getFileCategory(mimeType)
                : ShareItem.ShareType.FILE_GENERIC;

        return new ShareItem(
                type,
                ShareItem.Source.PHONE,
                contentUri.toString()
        );
    }

    @Override
    public ShareItem createShareItemFromUri(Context context, Uri contentUri) {
        // Passes a null MIME type, so the type always comes from the content resolver.
        return createShareItem(context, contentUri, null);
    }
}
