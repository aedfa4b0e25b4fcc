/*
 * Decides whether a file of a given size and type fits in storage. FileTypeUtils maps the type to
 * a category and photo type, the PublicDirectoryProvider turns that into a directory, the
 * directory is created if absent, and its usable space is compared with the size. A zero reading
 * is logged, sent to Sentry and then treated as enough space.
 */
package renriTro.validation;

import java.io.File;

import app.errorreporting.SentryErrorReporter;
import app.log.Logger2;
import app.storage.directory.PublicDirectoryProvider;

import com.taldevo.webphone.renriTro.utils.FileTypeUtils;

/**
 * Checks by directory whether data can be saved in storage.
 */
public class DirectoryStorageChecker implements StorageChecker {

    public static final String LOG_TAG = "StorageCheck";

    private final PublicDirectoryProvider directoryProvider;

    public DirectoryStorageChecker(PublicDirectoryProvider directoryProvider) {
        this.directoryProvider = directoryProvider;
    }

    @Override
    public boolean hasSpaceFor(long size, String type) {
        File chosenDirectory = directoryProvider.getDirectoryForType(FileTypeUtils.toPhotoType(FileTypeUtils.getFileCategory(type)));
        // exists() is checked first so mkdirs() runs only for a missing directory; dirCreated only
        // feeds the error message.
        boolean dirCreated = chosenDirectory.exists() || chosenDirectory.mkdirs();
        long usableSpace = chosenDirectory.getUsableSpace();

        if (usableSpace == 0L) {
            String filePathSplit = "getFreeSpace: " + chosenDirectory.getFreeSpace() + ", dirCreated: " + dirCreated;
            String errorMsg = "canFileBeSaved check failed, because usableSpace = 0, " + filePathSplit;
            Logger2.error(LOG_TAG, errorMsg);
            SentryErrorReporter.getInstance().captureMessage(errorMsg);
            return true;
        } else {
            // Strictly greater, and size is compared directly with a byte count: with 100 usable
            // bytes, 100 is refused and 99 accepted.
            return usableSpace > size;
        }
    }
}
