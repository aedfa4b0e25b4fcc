package com.taldevo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import app.log.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for copying, naming, sizing and checking files and content URIs.
 */
public class FileUtils {
    private static final String LOG_TAG = "n";
    private static final int BUFFER_SIZE = 1024;

    /**
     * Returns dstDir/accName if free, else the first free "name (n).ext": "a.txt" taken gives "a
     * (2).txt", and "a (2).txt" taken gives "a (3).txt".
     */
    public static File findAvailableFile(File dstDir, String accName) {
        String path = dstDir + "/" + accName;
        File dstFile = new File(path);
        Logger2.logDebug(LOG_TAG, "going to check for file: " + Logger2.describe(path));
        if (dstFile.exists()) {
            Logger2.logDebug(LOG_TAG, "file exists: " + Logger2.describe(path));

            int counter = 1;
            String newName = accName;
            String extension = "";
            // A dot at index 0 is not an extension, so ".env" is numbered as ".env (2)".
            int idx = newName.lastIndexOf(".");
            if (idx > 0) {
                newName = accName.substring(0, idx);
                extension = accName.substring(idx);
            }

            // Continues an existing " (n)" suffix rather than adding another, so "a (2)" becomes
            // "a (3)" and not "a (2) (2)".
            Pattern p = Pattern.compile("(.+) \\((\\d+)\\)");
            Matcher m = p.matcher(newName);
            if (m.matches()) {
                Logger2.logDebug(LOG_TAG, "got match for regex");
                newName = m.group(1);
                counter = Integer.valueOf(m.group(2));
            }

            // The pre-increment means the first name tried uses counter + 1.
            do {
                String newFileName = newName + " (" + ++counter + ")" + extension;
                String newPath = dstDir + "/" + newFileName;
                dstFile = new File(newPath);
                Logger2.logDebug(LOG_TAG, "going to check for file dup");
            }
            while(dstFile.exists());
        }

        return dstFile;
    }

    /**
     * Every character except letters, digits, underscore, parentheses, hyphen, dot and space
     * becomes "_": "a/b:c.txt" gives "a_b_c.txt". Dots are kept, so saveStream still checks the
     * resolved path.
     */
    public static String sanitizeFileName(String fileName) {
        return fileName.replaceAll("[^\\p{L}0-9_()\\-\\. ]", "_");
    }

    /**
     * Returns null if the stream can't be opened. The name is the provider's display name, or else
     * the last path segment. dontRenameIfExists is passed on as saveStream's overwrite flag.
     */
    public static File copyContentUri(Uri uri, File dstDir, Context context, boolean dontRenameIfExists ) {
        String accName = getDisplayName(uri, context);
        InputStream in = null;

        try {
            in = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger2.logError(LOG_TAG, "file not found: " + uri);
            return null;
        }

        if (in != null) {
            // saveStream leaves the source open, so it is closed here.
            File dstFile =  saveStream(in, dstDir, accName, dontRenameIfExists);
            try {
                in.close();
            } catch (IOException e) {
                Logger2.logError(LOG_TAG, "Unable to close the source stream " + e);
            }
            return dstFile;
        } else {
            Logger2.logError(LOG_TAG, "error creating stream for: " + uri);
        }

        return null;
    }

    /**
     * Same contract as copyContentUri, keeping the source file's name.
     */
    public static File copyFileToDir(File file, File dstDir, boolean dontRenameIfExists) {
        String accName = file.getName();
        InputStream in = null;

        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger2.logError(LOG_TAG, "file not found: " + file);
            return null;
        }

        File dstFile =  saveStream(in, dstDir, accName, dontRenameIfExists);
        try {
            in.close();
        } catch (IOException e) {
            Logger2.logError(LOG_TAG, "Unable to close the source stream " + e);
        }
        return dstFile;
    }

    /**
     *
     * @param in - stream to save
     * @param dstDir - file's target directory
     * @param accName - expected file name
     * @param overwrite - overwrite if file exists
     * @return the saved file, or null on failure
     */
    public static File saveStream(InputStream in, File dstDir, String accName, boolean overwrite) {
        //ensure destination folder exists
        if(!dstDir.exists()) {
            dstDir.mkdirs();
        }
        else if(!dstDir.isDirectory()) {
            Logger2.logError(LOG_TAG, "dstDir exists but isn't a directory: " + dstDir.getAbsolutePath());
            return null;
        }

        // The traversal check runs before a numbered name is chosen, so a name like "../x" is
        // rejected outright rather than renamed.
        File dstFile = new File(dstDir, accName);

        // Verify the file path is valid and doesn't contain chars like ../ used for path traversal
        if(isOutsideDir(dstFile, dstDir)) {
            Logger2.logError(LOG_TAG, "File contains traversal chars: " + dstFile.getPath());
            return null;
        }

        // With overwrite false the name may change, so callers must use the returned File and not
        // accName.
        if (!overwrite) {
            //find available filename
            dstFile = findAvailableFile(dstDir, accName);
        }
        else if(dstFile.exists()){
            Logger2.logDebug(LOG_TAG, "dstFile exists, going to overwrite");
            dstFile.delete();
        }

        // The caller owns in and must close it; only the output stream is closed here.
        try (OutputStream out = new FileOutputStream(dstFile)) {
            byte[] buf = new byte[65536];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            Logger2.logError(LOG_TAG, "Unable to save file: " + e);
            return null;
        }

        return dstFile;
    }

    /**
     * Neither stream is closed here, and failures are only logged, never thrown.
     */
    public static void copyStream(FileInputStream in, OutputStream out) {
        try {
            byte[] buf = new byte[65536];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (FileNotFoundException e) {
            Logger2.logError(LOG_TAG, "Unable to save file: " + e);
        } catch (IOException e) {
            Logger2.logError(LOG_TAG, "Unable to save file: " + e);
        }
    }

    /**
     * Children of a directory are always deleted; delete only decides whether f itself goes. So
     * delete=false empties a directory and leaves a plain file untouched.
     */
    public static void emptyOrDelete(File f, boolean delete) {
        if(f == null) {
            Logger2.logWarn(LOG_TAG, "got null file");
            return;
        }

        if(!f.exists()) {
            Logger2.logWarn(LOG_TAG, "file doesn't exist: " + Logger2.describe(f.getAbsolutePath()));
            return;
        }

        Logger2.logDebug(LOG_TAG, "going to " + (delete ? "delete " : "empty ") + (f.isDirectory() ? "directory " : "file ") + Logger2.describe(f.getAbsolutePath()));

        if(f.isDirectory()) {
            String[] children = f.list();
            if(children != null) {
                for(String child : children) {
                    emptyOrDelete(new File(f, child), true);
                }
            }
        }

        if(delete) {
            f.delete();
        }
    }

    /**
     * "archive.tar.gz" gives "gz", while ".hidden" and "name." give null.
     */
    @Nullable
    public static String getFileExtension(String fileName) {

        if (StringUtils.isNullOrEmpty(fileName)) {
            return null;
        }

        int idx = fileName.lastIndexOf('.');

        if ((idx > 0) && (idx + 1 != fileName.length())) {
            return fileName.substring(idx + 1);
        }

        return null;
    }

    /**
     * Tries the last path segment, then the document id, keeping the text after the last colon:
     * "image:42" gives 42. The first non-negative number wins, and -1 means none parsed.
     */
    public static int getIdFromUri(Uri uri) {
        int fileId = -1;
        List<String> candidateStrings = new ArrayList<>();
        String candidate = uri.getLastPathSegment();

        if(candidate != null) {
            candidateStrings.add(candidate);
        }

        // getDocumentId throws for non-document URIs, which just skips that candidate.
        try {
            String docId = DocumentsContract.getDocumentId(uri);
            candidateStrings.add(docId);
        } catch (IllegalArgumentException e) {}

        for(String istr : candidateStrings) {
            if(istr.contains(":")) {
                istr = istr.split(":")[istr.split(":").length - 1];
            }

            try {
                fileId = Integer.parseInt(istr);
            } catch(NumberFormatException e){
                fileId = -1;
            }

            if(fileId >= 0) {
                break;
            }
        }

        return fileId;
    }

    /**
     * Falls back to the last path segment when the query fails, returns no row or lacks
     * DISPLAY_NAME.
     */
    public static String getDisplayName(Uri uri, Context context) {
        if(uri == null){
            return null;
        }

        Cursor cursor = null;
        String accname = uri.getLastPathSegment();
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                accname = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        }
        catch (Exception e) {
            Logger2.logError(LOG_TAG, "Unable to get file name, error: " + e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return accname;
    }

    @Nullable
    public static String getFileNameWithoutExtension(String accName) {

        if (StringUtils.isNullOrEmpty(accName)) {
            return null;
        }
        // No dot, or a dot only at index 0, keeps the whole name as the base.
        int noExtEndIdx = accName.lastIndexOf('.');
        if (noExtEndIdx <= 0) {
            noExtEndIdx = accName.length();
        }

        int noExtStartIdx = accName.lastIndexOf(File.pathSeparatorChar);
        if (noExtStartIdx < 0) {
            noExtStartIdx = 0;
        }

        if (noExtStartIdx >= noExtEndIdx) {
            return null;
        }

        String fileNameWithoutExtension = accName.substring(noExtStartIdx, noExtEndIdx);

        return fileNameWithoutExtension;
    }

    /**
     * Returns "" rather than null when there is no row, no DATA column, or the query throws.
     */
    public static String getDataPath(@NonNull Context context, @NonNull Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        String path = "";
        String[] projection = {MediaStore.MediaColumns.DATA};

        try (Cursor cr = contentResolver.query(uri, projection, null,
                null, null)) {
            if (cr != null && cr.moveToFirst() && cr.getColumnCount() > 0) {
                path = cr.getString(cr.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            Logger2.logError(LOG_TAG, "Unable to get file path, error: " + e.getMessage());
        }
        return path;
    }

    /**
     * Falls back to the URI's own path when DATA is empty; that path can be null.
     */
    public static String getFilePath(@NonNull Context context, @NonNull Uri uri) {
        String path = getDataPath(context, uri);
        if (TextUtils.isEmpty(path)) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Tries the provider's SIZE column, then available() on a stream. A null uri, an unknown size
     * or a negative size all give 0.
     */
    public static long getFileSize(Context context, Uri uri) {
        long result = 0l;
        if (uri == null) {
            return result;
        }
        long size = -1;
        ContentResolver contentResolver = context.getContentResolver();
        Logger2.logDebug(LOG_TAG, "trying to get size with content db");

        try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
            }
        } catch (Exception e) {
            Logger2.logError(LOG_TAG, "Unable to get file size, error: " + e.getMessage());
        }

        // Try get file length from input stream
        if (size < 0) {
            Logger2.logDebug(LOG_TAG, "trying to get size with input stream");
            try (InputStream inputStream = contentResolver.openInputStream(uri))
            {
                if (inputStream != null) {
                    size = inputStream.available();
                }
            } catch (IOException | SecurityException e) {
                Logger2.logError(LOG_TAG, "Unable to get file size with input stream, error: " + e.getMessage());
            }
        }

        result = size < 0 ? 0 : size;
        return result;
    }

    public static double getFileSizeMb(@NonNull Context context, @NonNull Uri uri) {
        // The divisor is 1,024,000, so 2,048,000 bytes gives 2.0.
        return (getFileSize(context, uri) / (double) (1024 * 1000));
    }

    /**
     * accName is a filesystem path, and null comes back when no file exists there, before any
     * guess by name.
     */
    public static String getMimeType(Context context,String accName) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = getFileUri(accName);
        if (uri == null) {
            return null;
        }

        String type = contentResolver.getType(uri);
        type = type == null ? URLConnection.guessContentTypeFromName(accName) : type;

        return type;
    }

    public static Uri toProviderUri(Context ctx, String authorityBase, @Nullable Uri uri) {
        if(uri == null || uri.getScheme() == null || uri.getPath() == null || !uri.getScheme().equals("file")) {
            return uri;
        }
        File file = new File(uri.getPath());
        return FileProvider.getUriForFile(ctx,  authorityBase, file);
    }

    public static Uri getFileUri(String accName) {

        if (StringUtils.isNullOrEmpty(accName)) {
            return null;
        }

        File file = new File(accName);

        if (!file.exists()) {
            return null;
        }

        Uri uri = Uri.fromFile(file);

        return uri;
    }

    /**
     * Duration in milliseconds, or null on any failure, including a missing duration key.
     */
    public static Long getMediaDuration(Context context, Uri uri) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, uri);
            long nowplayingtime = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            retriever.release();
            return nowplayingtime;

        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Only a failed open or a missing permission counts as absent; an error while closing the
     * descriptor still returns true.
     */
    public static boolean isBackingFileExists(@NonNull Context context, @NonNull Uri uri) {
        try {
            ParcelFileDescriptor pfd =
                    context.getContentResolver().openFileDescriptor(uri, "r");
            if (pfd != null) {
                pfd.close();
            }
        } catch (FileNotFoundException | SecurityException e) {
            Logger2.logErrorWithException(LOG_TAG, "isContentUriBackingFileExists failed", e);
            return false;
        } catch (IOException e) {
            Logger2.logErrorWithException(LOG_TAG, "isContentUriBackingFileExists failed", e);
        }
        return true;
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. dir itself counts as inside, and
     * a path that can't be resolved counts as outside.
     */
    public static boolean isOutsideDir(File f, File dir) {
        try {
            String cpath = f.getCanonicalPath();
            String cdir = dir.getCanonicalPath();
            // A sibling sharing the directory's name as prefix (e.g. "dir2" for "dir") is outside too
            String prefix = cdir.endsWith(File.separator) ? cdir : cdir + File.separator;
            return !cpath.equals(cdir) && !cpath.startsWith(prefix);
        } catch (IOException e) {
            Logger2.logError(LOG_TAG, "Unable to get canonical path: " + e);
            return true;
        }
    }

    private static boolean isDirectoryUri(Context context, Uri uri) {
        DocumentFile documentFile = DocumentFile.fromSingleUri(context, uri);
        if(documentFile == null) return false;
        return documentFile.isDirectory();
    }

    public static boolean isDocumentUri(Context context, Uri uri) {
        return DocumentsContract.isDocumentUri(context, uri);
    }

    /**
     * Null, empty or non-document strings give false without a DocumentFile lookup.
     */
    public static boolean isDirectoryDocument(Context context, @Nullable String uriStr) {
        if(TextUtils.isEmpty(uriStr)) {
            return false;
        }

        Uri uri = Uri.parse(uriStr);
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            return false;
        }

        return isDirectoryUri(context, uri);
    }

    /**
     * A directory document is accepted without comparing paths.
     */
    public static boolean isAccessible(Context context, @Nullable String uriStr, String path) {
        return isDirectoryDocument(context, uriStr) || isFileAccessible(context, uriStr, path);
    }

    /**
     * True only if path equals the URI's resolved path, or the URI equals this app's
     * ".fileprovider" URI for path, and the backing file opens. A path outside the provider's
     * roots gives false.
     */
    public static boolean isFileAccessible(Context context, @Nullable String uriStr, @Nullable String path) {
        if(TextUtils.isEmpty(uriStr) || TextUtils.isEmpty(path)) {
            return false;
        }

        Uri uri = Uri.parse(uriStr);
        String currentPath = getFilePath(context, uri);
        boolean sameAsCurrent = currentPath.equals(path);

        if(!sameAsCurrent) {
            try {
                Uri uriFromPath = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
                sameAsCurrent = uri.equals(uriFromPath);
            } catch(IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }

        if(sameAsCurrent && isBackingFileExists(context, uri)) {
            return true;
        }

        return false;
    }
}
