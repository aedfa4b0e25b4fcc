package app.media2;

import android.provider.MediaStore;

import com.taldevo.common.services.storage.utils.PathStore;

import java.util.List;

/**
 * Documents are the files whose MIME type is one of the content query's document types. The
 * types are fixed constants of the content query, quoted into the clause (the files query takes
 * no selection arguments).
 */
public class MediaStoreAdapter implements MediaAdapter {
    private final PathStore contentQuery;

    public MediaStoreAdapter(PathStore contentQuery) {
        this.contentQuery = contentQuery;
    }

    @Override
    public String build() {
        List<String> types = contentQuery.getPaths();
        StringBuilder selection = new StringBuilder(MediaStore.Files.FileColumns.MIME_TYPE).append(" IN (");
        for (int i = 0; i < types.size(); i++) {
            if (i > 0) {
                selection.append(',');
            }
            selection.append('\'').append(types.get(i).replace("'", "''")).append('\'');
        }
        return selection.append(')').toString();
    }
}
