package renriTro.validation;

/**
 * Abstraction over storage API.
 */
public interface StorageChecker {
    /**
     * DirectoryStorageChecker compares size against bytes of usable space.
     */
    boolean hasSpaceFor(long size, String type);
}
