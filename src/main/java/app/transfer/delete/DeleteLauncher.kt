package app.transfer.delete

/** Asks the user to approve deleting the files the PC named, then deletes them. */
interface DeleteLauncher {
    fun launch(deleteFileRequests: List<DeleteFileRequest>)
}
