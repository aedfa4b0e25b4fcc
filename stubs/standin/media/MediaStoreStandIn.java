package media;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone's MediaStore (the system's media provider) with files that other apps
 * made, and for the system's delete-request screen that MediaStore.createDeleteRequest opens on
 * Android R and later: the request names the files, the user allows or refuses, and on allowing the
 * system itself deletes them and answers RESULT_OK (RESULT_CANCELED on refusal).
 */
public class MediaStoreStandIn extends ContentProvider {
    /** The action of the intent the system's delete-request screen is started with. */
    public static final String ACTION_DELETE_REQUEST = "media.standin.DELETE_REQUEST";

    private final Map<Uri, File> files = new LinkedHashMap<>();
    private volatile List<Uri> requested = new ArrayList<>();

    /** Registers the stand-in as the provider of MediaStore's authority. */
    public static MediaStoreStandIn install() {
        return Robolectric.buildContentProvider(MediaStoreStandIn.class)
                .create(authority()).get();
    }

    private static ProviderInfo authority() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        return info;
    }

    /** An image that another app saved: its row is content://media/external/images/media/id. */
    public synchronized Uri addImage(long id, File file) {
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(id));
        files.put(uri, file);
        return uri;
    }

    /** The files the last delete request named. */
    public List<Uri> requested() {
        return requested;
    }

    /**
     * The user answers the delete-request screen that {@code activity} started for its result: allowed,
     * the system deletes the named files and rows, then the activity gets the result.
     */
    public void answer(ComponentActivity activity, boolean allowed) {
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        if (allowed) {
            synchronized (this) {
                for (Uri uri : requested) {
                    File file = files.remove(uri);
                    if (file != null) {
                        file.delete();
                    }
                }
            }
        }
        activity.getActivityResultRegistry().dispatchResult(
                request.requestCode, allowed ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return null;
        }
        ClipData clip = extras.getParcelable("clip_data", ClipData.class);
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        requested = uris;
        Intent screen = new Intent(ACTION_DELETE_REQUEST).setPackage("com.android.providers.media");
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, screen, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The row of an image, with the columns asked for (_id, _data, _display_name, _size, mime_type). */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String[] columns = projection != null ? projection : new String[]{
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE};
        MatrixCursor cursor = new MatrixCursor(columns);
        File file = files.get(uri);
        if (file == null) {
            return cursor;
        }
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            switch (columns[i]) {
                case MediaStore.MediaColumns._ID: row[i] = Long.parseLong(uri.getLastPathSegment()); break;
                case MediaStore.MediaColumns.DATA: row[i] = file.getPath(); break;
                case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = file.getName(); break;
                case MediaStore.MediaColumns.SIZE: row[i] = file.length(); break;
                case MediaStore.MediaColumns.MIME_TYPE: row[i] = getType(uri); break;
                default: row[i] = null;
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public synchronized String getType(Uri uri) {
        return files.containsKey(uri) ? "image/jpeg" : null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /** The files are other apps': only the user's approval on the delete-request screen deletes them. */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new SecurityException("not the owner of " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
