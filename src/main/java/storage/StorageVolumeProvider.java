/*
 * Builds the list of storage volumes. The internal data directory is always included, and external
 * storage is included only when it is mounted. Each volume is sized from its File's total and
 * usable space.
 */
package storage;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageVolumeProvider implements StorageProvider {

    private StorageVolume createVolume(int type) {
        // Any type other than TYPE_INTERNAL maps to the external storage directory.
        File file =
            (type == StorageVolume.TYPE_INTERNAL) ? Environment.getDataDirectory() :
                                                    Environment.getExternalStorageDirectory();
        return new StorageVolume(type, file.getTotalSpace(), file.getUsableSpace());
    }

    @Override
    public List<StorageVolume> getVolumes() {
        List<StorageVolume> volumes = new ArrayList<>();
        volumes.add(createVolume(StorageVolume.TYPE_INTERNAL));
        // This check runs before the external directory is queried. When storage is not mounted,
        // the list holds only the internal volume.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            volumes.add(createVolume(StorageVolume.TYPE_EXTERNAL));
        }
        return volumes;
    }
}
