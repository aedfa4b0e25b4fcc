/*
 * Contract for listing storage volumes as StorageVolume entries.
 */
package storage;

import java.util.List;

public interface StorageProvider {
    List<StorageVolume> getVolumes();
}
