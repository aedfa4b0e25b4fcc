/*
 * A Glide decoder that hands a File through unchanged by wrapping it in a FileFetcher resource. It
 * ignores the requested width, height and options.
 */
package app.glide.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File file, int width, int height, @NonNull Options options) {
        return new FileFetcher(file);
    }

    // Every file is accepted.
    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        return true;
    }
}
