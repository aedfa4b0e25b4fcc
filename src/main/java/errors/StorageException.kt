package errors

/** A storage query or thumbnail request that failed for the given reason. */
open class StorageException(val error: StorageError) : Exception(error.name)
