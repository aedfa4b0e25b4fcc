/*
 * Builds an item URI by choosing a collection for the media type and appending the decimal id,
 * e.g. PHOTO with 42 gives the external images URI followed by "/42".
 */
package com.taldevo.common.services.storage.files;

import app.log.Logger2;
import app.media.MediaType2;

import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Telephony;

public class MediaUriProvider implements FileUriProvider {
    @Override
    public Uri getFileUri(MediaType2 mediaType, int id) {
        Uri theUri = null;
        switch (mediaType) {
            case PHOTO:
                theUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                break;
            case VIDEO:
                theUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            case AUDIO:
                theUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                break;
            case DOCUMENT:
                theUri = MediaStore.Files.getContentUri("external");
                break;
            // MMS parts live under the "part" path of the Telephony MMS URI, so id 7 gives that
            // URI plus "/part/7".
            case MMS_ATTACHMENT:
                theUri = Uri.withAppendedPath(Telephony.Mms.CONTENT_URI, "part");
                break;
            default:
                break;
        }

        // Any other type returns null, with a warning.
        if (theUri == null) {
            Logger2.logWarn("StoragePathProvider", "getFileUrl: got incompatible mediaType: " + mediaType);
            return null;
        }

        return Uri.withAppendedPath(theUri, Integer.toString(id));
    }
}
