/*
 * Describes a shared file by reading its display name, MIME type, size, path and, for video,
 * duration from a content URI string through FileUtils and the app's content resolver. Setters let
 * callers fill or override the same fields without a URI.
 */
package share;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.taldevo.utils.FileUtils;
import com.taldevo.webphone.WebPhoneApplication;

public class ContentMetadata {

    private String fileName;
    private String filePath;

    private String mimeType;
    private long fileSize;
    /**
     * Stays null unless the last load saw a MIME type starting with "video".
     */
    private Long videoLength;

    /**
     * Leaves every field unchanged when the string is null or empty, so earlier values survive a
     * blank reload.
     */
    public void loadFromUri(String uriAsString) {



        if (TextUtils.isEmpty(uriAsString)) {
            return;
        }
        Uri uri = Uri.parse(uriAsString);
        if (uri == null) {
            return;
        }
        // Uses the application context from the app singleton, so the method needs no context from
        // its caller.
        WebPhoneApplication application = WebPhoneApplication.Companion.getInstance();

        Context context = application.getApplicationContext();

        fileName = FileUtils.getDisplayName(uri, context);
        mimeType = context.getContentResolver().getType(uri);
        fileSize = FileUtils.getFileSize(context, uri);
        filePath = FileUtils.getFilePath(context, uri);

        // A null MIME type counts as non-video; setting null here keeps a duration from an earlier
        // URI from lingering.
        if ((mimeType != null) && (mimeType.startsWith("video"))) {
            videoLength = FileUtils.getMediaDuration(context, uri);
        } else {
            videoLength = null;
        }
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setVideoLength(Long videoLength) {
        this.videoLength = videoLength;
    }

    public Long getVideoLength() {
        return videoLength;
    }
}
