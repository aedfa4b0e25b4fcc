package errors

/** Thrown when a transfer needs more free space than the device has. */
class InsufficientStorageException(message: String) : RuntimeException(message)
