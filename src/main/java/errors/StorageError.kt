package errors

/** Why a storage query or thumbnail request failed. */
enum class StorageError {
    StorageNotAvailable,
    MissingStoragePermission,
    CantGenerateThumbnail,
    FileNotFoundOnPhone,
    IllegalArgument,
}
