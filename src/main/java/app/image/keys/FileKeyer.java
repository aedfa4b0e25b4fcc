package app.image.keys;

import coil.request.Options;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * [Keyer] for [File]s: keys by path, optionally followed by the last modified time.
 */
public final class FileKeyer implements Keyer<File> {

    private final boolean includeLastModified;

    public FileKeyer(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    @Override
    @NotNull
    public String key(@NotNull File file, @NotNull Options options) {
        // With the timestamp, a modified file gets a new key. A missing file reports 0, giving
        // "path:0".
        return includeLastModified ? file.getPath() + ":" + file.lastModified() : file.getPath();
    }

}
