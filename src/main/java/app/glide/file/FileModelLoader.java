package app.glide.file;

import androidx.annotation.O_2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@O_2 File file, int width, int height, @O_2 Options options) {
        // Width, height and options are ignored; a new wrapper is returned for every call.
        return new FileFetcher(file);
    }

    // Every file is accepted.
    @Override
    public boolean handles(@O_2 File file, @O_2 Options options) {
        return true;
    }
}
